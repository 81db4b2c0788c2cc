/*
 * Keypad listener for the multi-currency screen. Backspace submits the payment, and focus on any
 * edit text clears the activity's ibvInput field, whichever field gained focus.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

public final class MultiCurrencyCallback extends KeypadAdapter {
    public final MultiCurrencyActivity activity;

    @Override
    public final void onBackspace() {
        activity.submitPayment();
    }

    @Override
    public final void onEditFocus(EditText editText) {
        activity.ibvInput.getEditText().setText("");
    }

    public MultiCurrencyCallback(MultiCurrencyActivity activity01) {
        activity = activity01;
    }
}
