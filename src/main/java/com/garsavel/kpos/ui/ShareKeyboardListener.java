/*
 * Keypad callbacks for the shared-device list: clearInput copies whether hkvKeyboard is showing
 * into the key-code icon's selected state, onBackspace reloads the list with "0", and each key
 * press relabels the keyboard's confirm keys for search.
 */
package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import app.text.KeypadAdapter;

public final class ShareKeyboardListener extends KeypadAdapter {
    public final ShareDeviceInfoListActivity activity;

    public ShareKeyboardListener(ShareDeviceInfoListActivity shareDeviceInfoListActivity) {
        this.activity = shareDeviceInfoListActivity;
    }

    @Override
    public final void clearInput() {
        this.activity.ivKeyCodeShow.setSelected(this.activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public final void onBackspace() {
        this.activity.loadList("0");
    }

    @Override
    public final void onKeyPress(int i) {
        ShareDeviceInfoListActivity shareDeviceInfoListActivity = this.activity;
        // When AppUtils.isLFlagZeroOrTwo() is true, the number keyboard's confirm label is built
        // by MiscUtils.appendFormattedInt from label_search and a builder that starts with "Enter"
        // and a newline. The letter and symbol keys get only the search label.
        shareDeviceInfoListActivity.hkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.label_search));
        shareDeviceInfoListActivity.hkvKeyboard.setLetterConfirmStr(AppUtils.getStringRes(R.string.label_search));
        shareDeviceInfoListActivity.hkvKeyboard.setSymbolConfirmStr(AppUtils.getStringRes(R.string.label_search));
    }
}
