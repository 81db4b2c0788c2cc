package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Sends a click on the new-password keyboard icon to the activity's onViewClicked.
 */
public final class NewPwdKeyboardClickListener extends s3.b_2 {
    public final VipUpdatePasswordActivity activity;

    public NewPwdKeyboardClickListener(VipUpdatePasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View v) {
        activity.onViewClicked(v);
    }
}
