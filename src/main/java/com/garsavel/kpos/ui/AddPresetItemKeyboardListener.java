/*
 * Relays keypad events from the add-preset-item keyboard view to its activity: one callback
 * mirrors whether the keyboard is showing onto the keyboard icon's selected state, backspace runs
 * the goods search, and each key press relabels the confirm keys.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;

import app.log.layout.MiscUtils;
import com.garsavel.kpos.utils.AppUtils;
import app.text.KeypadAdapter;

public final class AddPresetItemKeyboardListener extends KeypadAdapter {
    public final AddPresetItemActivity activity;

    @Override
    public void clearInput() {
        activity.keyBoardIv.setSelected(activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public void onBackspace() {
        activity.searchGoods();
    }

    @Override
    public void onKeyPress(int currentType) {
        // When AppUtils.isLFlagZeroOrTwo() is true, the number-mode confirm key gets "Enter\n"
        // followed by the search label through MiscUtils.appendFormattedInt; otherwise it gets the
        // plain search label, as letter and symbol modes do.
        activity.hkvKeyboard.setNumConfirmStr(AppUtils
                .isLFlagZeroOrTwo() ? MiscUtils
                .appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.label_search));
        activity.hkvKeyboard.setLetterConfirmStr(AppUtils
                .getStringRes(R.string.label_search));
        activity.hkvKeyboard.setSymbolConfirmStr(AppUtils.getStringRes(R.string.label_search));
    }

    public AddPresetItemKeyboardListener(AddPresetItemActivity activity) {
        this.activity = activity;
    }
}
