/*
 * Handles amount input on invoice registration: each change hides the tip error if it is visible,
 * then passes the edit text and the amount to AppUtils.filterDecimalInput with 2 and 6. The clear
 * callback does nothing.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.ThousandsEditText;

import app.text.ThousandsInputCallback;

public final class InvoiceAmountListener implements ThousandsInputCallback {

    public InvoiceAmountListener(InvoiceRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String amount) {
        InvoiceRegistrationActivity activity = this.activity;
        if (activity.tvTipError.getVisibility() == View.VISIBLE) {
            activity.showTipError("", false);
        }
        AppUtils.filterDecimalInput(activity.ibvInvoiceAmt.getEditText(), amount, 2, 6);
    }

    public final InvoiceRegistrationActivity activity;
}
