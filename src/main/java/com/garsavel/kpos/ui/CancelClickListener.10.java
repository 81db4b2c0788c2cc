package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards cancel clicks to onViewClicked, which sets RESULT_CANCELED and finishes.
 */
public final class CancelClickListener extends s3.b_2 {
    public final RefundChangeActivity activity;

    public CancelClickListener(RefundChangeActivity refundChangeActivity) {
        this.activity = refundChangeActivity;
    }

    @Override
    public final void a(View view) {
        this.activity.onViewClicked(view);
    }
}
