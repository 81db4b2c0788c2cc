/*
 * Reacts to the login screen's keypad. A key press relabels the confirm keys of the numeric,
 * letter and symbol layouts with the login text, focus refreshes both input boxes, and onBackspace
 * starts login only when ivPrivacy is selected.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.widget.EditText;

import app.log.layout.MiscUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public final class LoginKeyboardListener extends KeypadAdapter {
    public final LoginActivity activity;

    public LoginKeyboardListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyPress(int newKeyboard) {
        // 确认按钮设置两种国际化文案
        activity.hkv_keyboard.setNumConfirmStr(
                AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendStringRes(R.string.bt_login, new StringBuilder("Enter\n"))
                        : AppUtils.getStringRes(R.string.bt_login));
        // 设置字母键盘确认按键文案
        activity.hkv_keyboard.setLetterConfirmStr(AppUtils.getStringRes(R.string.bt_login));
        // 符号键盘
        activity.hkv_keyboard.setSymbolConfirmStr(AppUtils.getStringRes(R.string.bt_login));
    }

    @Override
    public void onEditFocus(EditText editText) {
        // Both boxes are refreshed whichever one took focus; editText itself is not checked.
        activity.ibvAccount.refreshState();
        activity.ibvPwd.refreshState();
    }

    @Override
    public void onBackspace() {
        // Without ivPrivacy selected, the key does nothing.
        if (activity.ivPrivacy.isSelected()) {
            activity.login();
        }
    }
}
