/*
 * When the keypad's backspace callback fires, submits the entered goods quantity on the
 * input-quantity screen.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class QtyKeyboardCallback extends KeypadAdapter {
    public final InputGoodQtyActivity activity;

    public QtyKeyboardCallback(InputGoodQtyActivity inputGoodQtyActivity) {
        this.activity = inputGoodQtyActivity;
    }

    @Override
    public final void onBackspace() {
        this.activity.submitQty();
    }
}
