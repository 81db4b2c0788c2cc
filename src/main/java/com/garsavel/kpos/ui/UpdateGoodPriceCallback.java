/*
 * Keypad callback on the price update screen. The backspace callback submits the price.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class UpdateGoodPriceCallback extends KeypadAdapter {
    public final UpdateGoodPriceActivity activity;

    @Override
    public final void onBackspace() {
        activity.submitPrice();
    }

    public UpdateGoodPriceCallback(UpdateGoodPriceActivity activity) {
        super();
        this.activity = activity;
    }
}
