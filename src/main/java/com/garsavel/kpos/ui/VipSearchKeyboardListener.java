/*
 * Keypad hooks for VipSearchActivity: clearInput sets the keyboard icon's selected state to match
 * whether the keyboard is showing, and backspace starts a VIP search with the argument "0".
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class VipSearchKeyboardListener extends KeypadAdapter {
    public final VipSearchActivity activity;

    public VipSearchKeyboardListener(VipSearchActivity vipSearchActivity) {
        this.activity = vipSearchActivity;
    }

    @Override
    public final void clearInput() {
        VipSearchActivity activity = this.activity;
        activity.ivKeyboard.setSelected(activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public final void onBackspace() {
        this.activity.searchVip("0");
    }
}
