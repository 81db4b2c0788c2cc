/*
 * Drives TakeOutGoodsReplaceSearchActivity's views directly from keypad events. Keyboard
 * visibility toggles the results list, the icon and the search focus. A backspace event runs the
 * search, and key presses relabel the confirm keys with the search label.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.view.View;

import app.log.layout.MiscUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public final class TakeOutSearchKeyboardListener extends KeypadAdapter {
    public final TakeOutGoodsReplaceSearchActivity takeOutGoodsReplaceSearchActivity;

    public TakeOutSearchKeyboardListener(TakeOutGoodsReplaceSearchActivity takeOutGoodsReplaceSearchActivity) {
        this.takeOutGoodsReplaceSearchActivity = takeOutGoodsReplaceSearchActivity;
    }

    @Override
    public void clearInput() {
        // While hkvKeyboard is showing, the goods list is GONE and the icon is selected; once it
        // is hidden, the list is VISIBLE again.
        takeOutGoodsReplaceSearchActivity.rvGoodsReplace.setVisibility(takeOutGoodsReplaceSearchActivity.hkvKeyboard.isKeyboardShowing() ? View.GONE : View.VISIBLE);
        takeOutGoodsReplaceSearchActivity.ivKeyBoard.setSelected(takeOutGoodsReplaceSearchActivity.hkvKeyboard.isKeyboardShowing());
        // Focus moves to etSearch only when the keyboard is showing; hiding it leaves focus where
        // it was.
        if (takeOutGoodsReplaceSearchActivity.hkvKeyboard.isKeyboardShowing()) {
            takeOutGoodsReplaceSearchActivity.etSearch.requestFocus();
        }
    }

    @Override
    public void onBackspace() {
        // A backspace event runs searchGoods rather than deleting a character.
        takeOutGoodsReplaceSearchActivity.searchGoods();
    }

    @Override
    public void onKeyPress(int pageMode) {
        // Under AppUtils.isLFlagZeroOrTwo(), the numeric confirm key gets "Enter\n" plus
        // label_search as formatted by MiscUtils.appendFormattedInt. Otherwise it gets the plain
        // label_search text, as the letter and symbol keys always do. pageMode is ignored.
        takeOutGoodsReplaceSearchActivity.hkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getString(R.string.label_search));
        takeOutGoodsReplaceSearchActivity.hkvKeyboard.setLetterConfirmStr(AppUtils.getString(R.string.label_search));
        takeOutGoodsReplaceSearchActivity.hkvKeyboard.setSymbolConfirmStr(AppUtils.getString(R.string.label_search));
    }
}
