/*
 * Reacts to keypad events on the password-change screen. When an edit field gains focus, it resets
 * all three password fields to the normal text and highlight colors from the skin resources, then
 * lets the activity restyle the focused field. The backspace callback calls submitPassword.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;

import com.garsavel.kpos.R;

import app.base.AppContextHolder;
import skin.support.content.res.SkinCompatResources;
import app.text.KeypadAdapter;

public final class AccountUpdatePasswordListener extends KeypadAdapter {

    public AccountUpdatePasswordListener(AccountUpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEditFocus(EditText editText) {
        // Text color is read through the application context and highlight color through the
        // activity. All three fields get the same pair, so none keeps an earlier style when
        // refreshView runs.
        AccountUpdatePasswordActivity activity = this.activity;
        activity.oldPwdEt.setTextColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_31353c_ffffff_333333));
        activity.oldPwdEt.setHighlightColor(SkinCompatResources.getColor(activity, R.color.v2_text_high_15ffffff));
        activity.newPwdEt.setTextColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_31353c_ffffff_333333));
        activity.newPwdEt.setHighlightColor(SkinCompatResources.getColor(activity, R.color.v2_text_high_15ffffff));
        activity.confirmPwdEt.setTextColor(SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_31353c_ffffff_333333));
        activity.confirmPwdEt.setHighlightColor(SkinCompatResources.getColor(activity, R.color.v2_text_high_15ffffff));
        activity.refreshView(editText);
    }

    @Override
    public final void onBackspace() {
        activity.submitPassword();
    }

    public final AccountUpdatePasswordActivity activity;
}
