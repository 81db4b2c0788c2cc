/*
 * Connects the VIP charge search keypad to its activity. The backspace callback submits the
 * search. When the keyboard's visibility changes, the keyboard icon is marked and the empty-state
 * tip is chosen.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class VipSearchKeyboardCallback extends KeypadAdapter {
    public final VipChargeSearchActivity activity;

    public VipSearchKeyboardCallback(VipChargeSearchActivity vipChargeSearchActivity) {
        this.activity = vipChargeSearchActivity;
    }

    @Override
    public final void onBackspace() {
        this.activity.submitSearch();
    }

    @Override
    public final void clearInput() {
        VipChargeSearchActivity vipChargeSearchActivity = this.activity;
        vipChargeSearchActivity.ivKeyboard.setSelected(vipChargeSearchActivity.hkvKeyboard.isKeyboardShowing());
        // While the keyboard shows, the tip is set to "2"; once it hides, the activity's stored
        // emptyState is used again.
        vipChargeSearchActivity.showEmptyTip(vipChargeSearchActivity.hkvKeyboard.isKeyboardShowing() ? "2" : vipChargeSearchActivity.emptyState);
    }
}
