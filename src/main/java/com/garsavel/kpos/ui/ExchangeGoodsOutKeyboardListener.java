/*
 * Forwards keypad events into ExchangeGoodsOutActivity's views and methods, keeping only the
 * activity reference.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.widget.EditText;

public final class ExchangeGoodsOutKeyboardListener extends KeypadAdapter {
    public final ExchangeGoodsOutActivity exchangeGoodsOutActivity;

    public ExchangeGoodsOutKeyboardListener(ExchangeGoodsOutActivity exchangeGoodsOutActivity) {
        this.exchangeGoodsOutActivity = exchangeGoodsOutActivity;
    }

    @Override
    public void clearInput() {
        // The icon state is set from the keyboard before updateEmptyView runs.
        exchangeGoodsOutActivity.ivKeyBoard.setSelected(exchangeGoodsOutActivity.hkvKeyboard.isKeyboardShowing());
        exchangeGoodsOutActivity.updateEmptyView();
    }

    @Override
    public void onBackspace() {
        // A backspace event runs searchGoods rather than deleting a character.
        exchangeGoodsOutActivity.searchGoods();
    }

    @Override
    public void onEditFocus(EditText editText) {
        // Any focused EditText refreshes ibvInput; the editText argument is ignored.
        exchangeGoodsOutActivity.ibvInput.refreshState();
    }
}
