/*
 * Keypad handler for UnionPayActivity that treats the backspace event as a step forward. From the
 * received-amount field it moves focus to the paid-code field once checkPayAmount passes, and from
 * the paid-code field it submits the payment.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

public final class UnionPayFocusHandler extends KeypadAdapter {
    public final UnionPayActivity activity;

    @Override
    public final void onBackspace() {
        if (activity.actualReceivedEditText.hasFocus() && activity.checkPayAmount()) {
            activity.paidCodeEditText.requestFocus();
        } else if (activity.paidCodeEditText.hasFocus()) {
            activity.submitPayment();
        }
    }

    public UnionPayFocusHandler(UnionPayActivity unionPayActivity) {
        this.activity = unionPayActivity;
    }

    @Override
    public final void onEditFocus(EditText inputEdit) {
        activity.ibvActualReceived.refreshState();
        activity.ibvPaidCode.refreshState();
    }
}
