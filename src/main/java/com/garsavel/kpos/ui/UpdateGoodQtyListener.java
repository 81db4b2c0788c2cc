/*
 * Keypad listener for the goods quantity screen; its backspace callback submits the quantity
 * through submitQty.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class UpdateGoodQtyListener extends KeypadAdapter {

    public UpdateGoodQtyListener(UpdateGoodQtyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackspace() {
        activity.submitQty();
    }

    public final UpdateGoodQtyActivity activity;
}
