/*
 * Hides the soft keyboard for the birthday field before each text change, so the keyboard is
 * dismissed whenever that field's text is about to change.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.KeyboardUtils;

import app.text.SimpleTextWatcher;

/**
 * 会员注册生日输入监听 — 输入前隐藏键盘。
 */
public final class VipRegisterTextWatcher extends SimpleTextWatcher {

    private final VipRegisterActivity activity;

    public VipRegisterTextWatcher(VipRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        KeyboardUtils.hideKeyboard(activity.etVipBirth);
    }
}
