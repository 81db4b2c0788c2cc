package com.garsavel.kpos.ui;

import app.typing.CommonUtils;

public final class AccountPasswordAction extends android.support.v4.media.a_2 {
    public AccountPasswordAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final MainActivity activity;

    @Override
    public void k() {
        // Starts the password change screen from the main activity's context.
        CommonUtils.startActivityOfClass(this.activity.activity, AccountUpdatePasswordActivity.class);
    }
}
