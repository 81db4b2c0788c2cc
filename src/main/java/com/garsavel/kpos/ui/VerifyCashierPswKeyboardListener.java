/*
 * Handles keypad events on the cashier verification screen: focus refreshes the password box,
 * clearInput matches viewKeyBoard to the keypad, and onBackspace sends the typed password for
 * verification.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.view.View;
import android.widget.EditText;

/**
 * 验证操作员界面
 * 输入键盘响应
 */
public final class VerifyCashierPswKeyboardListener extends KeypadAdapter {
    public final VerifyCashierPswActivity activity;

    public VerifyCashierPswKeyboardListener(VerifyCashierPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFocus(EditText editText) {
        activity.ibvPwd.refreshState();
    }

    @Override
    public void clearInput() {
        // viewKeyBoard is visible while hkvKeyboard is showing and gone otherwise.
        activity.viewKeyBoard.setVisibility(activity.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackspace() {
        activity.presenter.verifyPassword(activity.ibvPwd.getEditText().getText().toString());
    }
}
