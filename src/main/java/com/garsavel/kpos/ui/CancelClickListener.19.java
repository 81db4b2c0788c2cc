package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Sends a cancel click to onViewClicked, which ends in finishSafely.
 */
public final class CancelClickListener extends s3.b_2 {
    public final VipUpdatePasswordActivity activity;

    public CancelClickListener(VipUpdatePasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View v) {
        activity.onViewClicked(v);
    }
}
