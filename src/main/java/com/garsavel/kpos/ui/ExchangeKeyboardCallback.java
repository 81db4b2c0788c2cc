/*
 * Connects the exchange-goods keypad to its activity. When the keyboard's visibility changes, the
 * keyboard icon is marked and the confirm view hides while the keyboard shows. The keypad's
 * backspace callback submits the quantity change.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.view.View;
import android.widget.EditText;

public final class ExchangeKeyboardCallback extends KeypadAdapter {
    public final ExchangeGoodsActivity activity;

    public ExchangeKeyboardCallback(ExchangeGoodsActivity exchangeGoodsActivity) {
        this.activity = exchangeGoodsActivity;
    }

    @Override
    public final void clearInput() {
        this.activity.ivKeyBoard.setSelected(this.activity.hkvKeyboard.isKeyboardShowing());
        // Confirm is GONE while the keyboard shows and VISIBLE once it hides.
        this.activity.tkTvConfirm.setVisibility(this.activity.hkvKeyboard.isKeyboardShowing() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onBackspace() {
        this.activity.submitQtyChange();
    }

    @Override
    public final void onEditFocus(EditText editText) {
    }
}
