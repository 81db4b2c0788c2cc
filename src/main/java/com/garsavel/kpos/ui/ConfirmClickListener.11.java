package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards confirm clicks to onViewClicked, which submits the entered amount.
 */
public final class ConfirmClickListener extends s3.b_2 {
    public final RefundChangeActivity activity;

    public ConfirmClickListener(RefundChangeActivity refundChangeActivity) {
        this.activity = refundChangeActivity;
    }

    @Override
    public final void a(View view) {
        this.activity.onViewClicked(view);
    }
}
