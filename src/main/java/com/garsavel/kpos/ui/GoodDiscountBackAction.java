/*
 * Keypad adapter for the discount screen that responds to the backspace key by calling the
 * activity's confirmDiscount.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class GoodDiscountBackAction extends KeypadAdapter {
    public GoodDiscountBackAction(UpdateGoodDiscountActivity updateGoodDiscountActivity) {
        this.activity = updateGoodDiscountActivity;
    }

    public final UpdateGoodDiscountActivity activity;

    @Override
    public void onBackspace() {
        activity.confirmDiscount();
    }
}
