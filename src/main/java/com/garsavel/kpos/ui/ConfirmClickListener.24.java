package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Sends a confirm click to onViewClicked, which ends in submitPassword.
 */
public final class ConfirmClickListener extends s3.b_2 {
    public final VipUpdatePasswordActivity activity;

    public ConfirmClickListener(VipUpdatePasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View v) {
        activity.onViewClicked(v);
    }
}
