/*
 * Keeps the amount box in step with the price box. Each change hides the soft keyboard, and while
 * the price box has focus the input is filtered and the amount is recomputed from the price and
 * the quantity.
 */
package com.garsavel.kpos.fragment;

import app.log.layout.MiscUtils;
import app.util.NumberUtils;

import com.welterex.common.commonutils.KeyboardUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * Watcher for the price field of {@link IncomeExpenditureSecondFragment}; limits the
 * input and recalculates the amount while the price field has focus.
 */
public final class PriceTextWatcher extends ThousandsInputAdapter {
    public final IncomeExpenditureSecondFragment fragment;

    public PriceTextWatcher(IncomeExpenditureSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String newPrice) {
        if (!(this.fragment.ibvQty == null || this.fragment.ibvAmount == null)) {
            KeyboardUtils.hideKeyboard(this.fragment.ibvPrice.getEditText());
            // Skips writes made without focus, such as the price set by the amount watcher, so
            // that write does not recompute the amount again.
            if (this.fragment.ibvPrice.getEditText().hasFocus()) {
                // Keeps the cursor at the end of the new text.
                this.fragment.ibvPrice.getEditText().setSelection(newPrice.length());
                AppUtils.filterDecimalInput(this.fragment.ibvPrice.getEditText(), newPrice, 2, 5);
                this.fragment.ibvAmount.getEditText().setText(NumberUtils.calcAmount(2, MiscUtils.getInputText(this.fragment.ibvPrice), this.fragment.ibvQty.getEditText().getText().toString()));
            }
        }
    }
}
