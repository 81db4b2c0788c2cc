/*
 * Connects the member search keypad to its activity. Backspace runs searchVip with "0", and
 * clearInput sets the keyboard icon's selected state from whether the search keyboard is showing.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class VipSelectAction extends KeypadAdapter {
    public final VipSelectActivity vipSelectActivity;

    @Override
    public void onBackspace() {
        this.vipSelectActivity.searchVip("0");
    }

    public VipSelectAction(VipSelectActivity activity) {
        super();
        this.vipSelectActivity = activity;
    }

    @Override
    public void clearInput() {
        this.vipSelectActivity.ivKeyboard.setSelected(this.vipSelectActivity.hkvKeyboardSearch.isKeyboardShowing());
    }
}
