package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import com.garsavel.kpos.view.ThousandsEditText;

/**
 * 授权验证弹窗
 * 密码框输入监听
 */
public final class AuthPwdWatcher extends a_2 {
    public final AuthorizationActivity activity;

    public AuthPwdWatcher(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(ThousandsEditText editText, String password) {
        // Password changes reach the dialog only while it exists; otherwise they are dropped.
        if (activity.authDialog != null) {
            activity.authDialog.pwdChange(password);
        }
    }
}
