/*
 * Hides the new-password error label as soon as the new-password field holds text, then asks the
 * activity to refresh that field's view.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.text.SimpleTextWatcher;

/**
 * 新密码输入监听 — 输入时隐藏错误提示。
 */
public final class AccountPasswordTextWatcher extends SimpleTextWatcher {

    private final AccountUpdatePasswordActivity activity;

    public AccountPasswordTextWatcher(AccountUpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            // The visibility check means refreshView runs only on the first non-empty change after
            // an error was shown, not on every keystroke.
            if (activity.newErrorTv.getVisibility() == View.VISIBLE) {
                activity.newErrorTv.setVisibility(View.INVISIBLE);
                activity.refreshView(activity.newPwdEt);
            }
        }
    }
}
