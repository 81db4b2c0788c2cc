/*
 * Coordinates the system soft keyboard with the invoice screen's own keyboard. When the system
 * keyboard shows, the custom one is hidden. When the system keyboard hides, window focus handling
 * runs again and a keyboard mode is chosen.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.SoftKeyboardWatcher;

public final class InvoiceKeyboardListener implements SoftKeyboardWatcher.SoftKeyboardListener {
    public final InvoiceRegistrationActivity activity;

    public InvoiceKeyboardListener(InvoiceRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardHidden() {
        InvoiceRegistrationActivity invoiceRegistrationActivity = activity;
        invoiceRegistrationActivity.onWindowFocusChanged(true);
        // Mode 1 applies while the invoice amount field has focus. Otherwise the mode is 0.
        invoiceRegistrationActivity.setKeyboardMode(invoiceRegistrationActivity.ibvInvoiceAmt.getEditText().hasFocus() ? 1 : 0);
    }

    @Override
    public final void onKeyboardShown() {
        activity.hkvKeyboard.hide();
    }
}
