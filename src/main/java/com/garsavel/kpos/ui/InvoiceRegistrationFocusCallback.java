/*
 * Drives the keyboard and the state refresh of the three input boxes of
 * InvoiceRegistrationActivity as focus moves between them. The amount field uses keyboard mode 1.
 * Any other field uses mode 0 with tkTvSystemKeyboard shown, and a blur hides it again. Backspace
 * events go to handleEnterKey.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.view.View;
import android.widget.EditText;

public final class InvoiceRegistrationFocusCallback extends KeypadAdapter {
    public final InvoiceRegistrationActivity activity;

    public InvoiceRegistrationFocusCallback(InvoiceRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEditFocus(EditText et) {
        // With all text selected, the next keystroke replaces the whole value.
        et.selectAll();
        activity.ibvInvoiceCustomer.refreshState();
        activity.ibvInvoiceRemarks.refreshState();
        activity.ibvInvoiceAmt.refreshState();
        if (et == activity.ibvInvoiceAmt.getEditText()) {
            activity.setKeyboardMode(1);
        } else {
            // When the amount does not validate, focus is taken off the remarks and customer boxes
            // before the keyboard mode changes.
            if (!activity.validateInvoiceAmt()) {
                activity.ibvInvoiceRemarks.clearFocus();
                activity.ibvInvoiceCustomer.clearFocus();
            }
            activity.setKeyboardMode(0);
            activity.tkTvSystemKeyboard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onEditBlur(EditText et) {
        if (et == activity.ibvInvoiceAmt.getEditText()) {
            // Leaving the amount field clears a visible tip error by calling showTipError with
            // empty text and false.
            if (activity.tvTipError.getVisibility() == View.VISIBLE) {
                activity.showTipError("", false);
            }
        }

        activity.tkTvSystemKeyboard.setVisibility(View.GONE);
        activity.ibvInvoiceCustomer.refreshState();
        activity.ibvInvoiceRemarks.refreshState();
        activity.ibvInvoiceAmt.refreshState();
    }

    @Override
    public final void onBackspace() {
        activity.handleEnterKey();
    }
}
