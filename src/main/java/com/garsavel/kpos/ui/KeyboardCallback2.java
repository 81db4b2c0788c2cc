/*
 * Drives the search keypad of the take-out goods replace screen. The backspace callback runs a
 * goods search. Each key press sets the number, letter and symbol confirm keys to the search
 * label. When AppUtils.isLFlagZeroOrTwo() is true, the number key's label is built by MiscUtils
 * from an "Enter" line and the search label. When the keyboard's visibility changes, the content
 * hides while the keyboard shows, the keyboard icon is marked, and the search field gets focus.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import app.text.KeypadAdapter;

import app.log.layout.MiscUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public final class KeyboardCallback2 extends KeypadAdapter {
    public final TakeOutGoodsReplaceActivity activity;

    @Override
    public final void onBackspace() {
        this.activity.searchGoods();
    }

    @Override
    public final void onKeyPress(int value) {
        String numConfirmStr;
        TakeOutGoodsReplaceActivity takeOutGoodsReplaceActivity = this.activity;
        // Only the number confirm label depends on this flag; the letter and symbol labels are
        // always the plain search string.
        if (AppUtils.isLFlagZeroOrTwo()) {
            numConfirmStr = MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n"));
        } else {
            numConfirmStr = AppUtils.getStringRes(R.string.label_search);
        }
        // The labels are set again on every key press, not just once.
        takeOutGoodsReplaceActivity.hkvKeyboard.setNumConfirmStr(numConfirmStr);
        takeOutGoodsReplaceActivity.hkvKeyboard.setLetterConfirmStr(AppUtils.getStringRes(R.string.label_search));
        takeOutGoodsReplaceActivity.hkvKeyboard.setSymbolConfirmStr(AppUtils.getStringRes(R.string.label_search));
    }

    @Override
    public final void clearInput() {
        // Content is GONE while the keyboard shows, so the keyboard takes its place.
        this.activity.llContent.setVisibility(this.activity.hkvKeyboard.isKeyboardShowing() ? View.GONE : View.VISIBLE);
        this.activity.ivKeyBoard.setSelected(this.activity.hkvKeyboard.isKeyboardShowing());
        // Focus goes to etSearch only while the keyboard shows, so typed keys land in the search
        // field.
        if (this.activity.hkvKeyboard.isKeyboardShowing()) {
            this.activity.etSearch.requestFocus();
        }
    }

    public KeyboardCallback2(TakeOutGoodsReplaceActivity takeOutGoodsReplaceActivity) {
        this.activity = takeOutGoodsReplaceActivity;
    }
}
