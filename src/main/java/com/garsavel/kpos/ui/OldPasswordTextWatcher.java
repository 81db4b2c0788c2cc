/*
 * Clears the old-password error as soon as the user types into the field.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.text.SimpleTextWatcher;

/**
 * 旧密码内容变化监听
 */
public final class OldPasswordTextWatcher extends app.text.SimpleTextWatcher {
    public final AccountUpdatePasswordActivity activity;

    public OldPasswordTextWatcher(AccountUpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The check needs both non-empty text and a visible error, so emptying the field keeps an
        // error that is already showing.
        if (!TextUtils.isEmpty(s) && activity.oldErrorTv.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the space the error text takes up in the layout.
            activity.oldErrorTv.setVisibility(View.INVISIBLE);
            activity.refreshView(activity.oldPwdEt);
        }
    }
}
