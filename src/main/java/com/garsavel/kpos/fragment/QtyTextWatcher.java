/*
 * Recomputes the amount whenever the quantity box is edited while it has focus; changes made
 * without focus only hide the soft keyboard.
 */
package com.garsavel.kpos.fragment;

import app.log.layout.MiscUtils;
import app.util.NumberUtils;

import com.welterex.common.commonutils.KeyboardUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * Watcher for the quantity field of {@link IncomeExpenditureSecondFragment}; limits the
 * input and recalculates the amount while the quantity field has focus.
 */
public final class QtyTextWatcher extends ThousandsInputAdapter {
    public final IncomeExpenditureSecondFragment fragment;

    public QtyTextWatcher(IncomeExpenditureSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String newQty) {
        // Does nothing until the quantity and price boxes exist.
        if (!(this.fragment.ibvQty == null || this.fragment.ibvPrice == null)) {
            KeyboardUtils.hideKeyboard(this.fragment.ibvQty.getEditText());
            // Only the focused box drives the update, so the amount changes from typed quantity
            // and not from text set elsewhere.
            if (this.fragment.ibvQty.getEditText().hasFocus()) {
                this.fragment.ibvQty.getEditText().setSelection(newQty.length());
                AppUtils.filterDecimalInput(this.fragment.ibvQty.getEditText(), newQty, 0, 4);
                // Uses the same calculation as the price watcher, with the quantity and the price
                // passed in swapped order.
                this.fragment.ibvAmount.getEditText().setText(NumberUtils.calcAmount(2, MiscUtils.getInputText(this.fragment.ibvQty), this.fragment.ibvPrice.getEditText().getText().toString()));
            }
        }
    }
}
