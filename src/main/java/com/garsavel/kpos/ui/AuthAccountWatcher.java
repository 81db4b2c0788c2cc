/*
 * Forwards each text change reported for the account field to the authorization activity's dialog
 * through accountChange, so the dialog works with the current account text.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.view.ThousandsEditText;

/**
 * 授权验证弹窗
 * 账号框输入监听
 */
public final class AuthAccountWatcher extends ThousandsInputAdapter {
    public final AuthorizationActivity activity;

    public AuthAccountWatcher(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String text) {
        // If there is no dialog, the change is dropped instead of throwing.
        if (activity.authDialog != null) {
            activity.authDialog.accountChange(text);
        }
    }
}
