/*
 * Keypad adapter for the order discount screen. Its backspace key submits the order discount
 * through the activity rather than editing input.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class UpdateDiscountCallback extends KeypadAdapter {

    public final UpdateOrderDiscountActivity activity;

    public UpdateDiscountCallback(UpdateOrderDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackspace() {
        this.activity.submitOrderDiscount();
    }

}
