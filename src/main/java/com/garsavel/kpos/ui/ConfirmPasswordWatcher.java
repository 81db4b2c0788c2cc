/*
 * Clears the confirm-password error as soon as the confirm field holds text again, then restyles
 * that field. Empty input, or an error that is already hidden, leaves everything as it was.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.text.SimpleTextWatcher;

/**
 * 修改密码页确认新密码框的文本监听：输入非空且错误提示可见时隐藏错误提示并刷新输入框样式。
 */
public final class ConfirmPasswordWatcher extends SimpleTextWatcher {
    public final AccountUpdatePasswordActivity activity;

    public ConfirmPasswordWatcher(AccountUpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s) && activity.confirmErrorTv.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the error label's space in the layout, so nothing
            // below it moves.
            activity.confirmErrorTv.setVisibility(View.INVISIBLE);
            activity.refreshView(activity.confirmPwdEt);
        }
    }
}
