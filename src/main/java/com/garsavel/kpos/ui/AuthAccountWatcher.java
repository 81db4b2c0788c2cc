package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import com.garsavel.kpos.view.ThousandsEditText;

/**
 * 授权验证弹窗
 * 账号框输入监听
 */
public final class AuthAccountWatcher extends a_2 {
    public final AuthorizationActivity activity;

    public AuthAccountWatcher(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(ThousandsEditText editText, String text) {
        // The dialog may not exist at this point, so account text is forwarded only while it is
        // set.
        if (activity.authDialog != null) {
            activity.authDialog.accountChange(text);
        }
    }
}
