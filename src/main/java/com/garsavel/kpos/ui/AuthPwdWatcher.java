/*
 * Passes each text change reported for the password field to the authorization activity's dialog
 * through pwdChange, keeping the dialog's password in step with the input.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.view.ThousandsEditText;

/**
 * 授权验证弹窗
 * 密码框输入监听
 */
public final class AuthPwdWatcher extends ThousandsInputAdapter {
    public final AuthorizationActivity activity;

    public AuthPwdWatcher(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String password) {
        // If there is no dialog, there is nothing to update and the text is ignored.
        if (activity.authDialog != null) {
            activity.authDialog.pwdChange(password);
        }
    }
}
