/*
 * Once authorization succeeds, opens the password update screen, starting it from the activity
 * held by the given main activity.
 */
package com.garsavel.kpos.ui;

import app.typing.CommonUtils;
import auth.AuthorizeListener;

public final class AccountPasswordAction extends AuthorizeListener {
    public AccountPasswordAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final MainActivity activity;

    @Override
    public void onAuthorized() {
        CommonUtils.startActivityOfClass(this.activity.activity, AccountUpdatePasswordActivity.class);
    }
}
