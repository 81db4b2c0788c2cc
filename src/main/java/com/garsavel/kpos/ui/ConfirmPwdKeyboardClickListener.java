package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Sends a click on the confirm-password keyboard icon to the activity's onViewClicked.
 */
public final class ConfirmPwdKeyboardClickListener extends s3.b_2 {
    public final VipUpdatePasswordActivity activity;

    public ConfirmPwdKeyboardClickListener(VipUpdatePasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View v) {
        activity.onViewClicked(v);
    }
}
