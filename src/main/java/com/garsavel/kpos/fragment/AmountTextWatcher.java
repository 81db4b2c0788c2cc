/*
 * Keeps the price box in step with the amount box. Each change to the amount text hides the soft
 * keyboard. While the amount box has focus, the input is filtered and the price is rewritten from
 * the amount and the quantity.
 */
package com.garsavel.kpos.fragment;

import app.log.layout.MiscUtils;
import app.util.NumberUtils;

import com.welterex.common.commonutils.KeyboardUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * Watcher for the amount field of {@link IncomeExpenditureSecondFragment}; limits the
 * input and recalculates the price while the amount field has focus.
 */
public final class AmountTextWatcher extends ThousandsInputAdapter {
    public final IncomeExpenditureSecondFragment fragment;

    public AmountTextWatcher(IncomeExpenditureSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String newAmount) {
        if (!(this.fragment.ibvQty == null || this.fragment.ibvAmount == null)) {
            KeyboardUtils.hideKeyboard(this.fragment.ibvAmount.getEditText());
            // The price and quantity watchers also write text into the amount box, and those
            // writes land here too; this focus check stops such a write from rewriting the price
            // in turn.
            if (this.fragment.ibvAmount.getEditText().hasFocus()) {
                this.fragment.ibvAmount.getEditText().setSelection(newAmount.length());
                AppUtils.filterDecimalInput(this.fragment.ibvAmount.getEditText(), newAmount, 2, 9);
                this.fragment.ibvPrice.getEditText().setText(NumberUtils.divide(2, MiscUtils.getInputText(this.fragment.ibvAmount), this.fragment.ibvQty.getEditText().getText().toString()));
            }
        }
    }
}
