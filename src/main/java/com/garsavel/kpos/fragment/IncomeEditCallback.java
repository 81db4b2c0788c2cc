package com.garsavel.kpos.fragment;

import android.widget.EditText;

import app.log.layout.TextViewUtils;
import app.util.NumberUtils;

import com.welterex.common.commonutils.KeyboardUtils;
import com.garsavel.kpos.utils.AppUtils;
import app.text.KeypadAdapter;

/**
 * Edit callback for {@link IncomeExpenditureSecondFragment}.
 *
 * <ul>
 *   <li>{@link #e(EditText)} — reformats a non-empty price or amount field, hides the
 *       soft keyboard and refreshes the four input boxes.</li>
 *   <li>{@link #g(EditText)} — binds the field to the keyboard view, shows it when
 *       allowed, hides the soft keyboard and refreshes the four input boxes.</li>
 *   <li>{@link #b()} — submits the entry.</li>
 * </ul>
 */
public final class IncomeEditCallback extends KeypadAdapter {
    public final IncomeExpenditureSecondFragment fragment;

    public IncomeEditCallback(IncomeExpenditureSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEditBlur(EditText editText) {
        // Empty fields are not reformatted. Qty and remark are never reformatted; they only get
        // the hide and refresh below.
        if (!TextViewUtils.isEmpty(editText)) {
            // Fields are compared by identity, so only the exact price and amount EditTexts are
            // normalised.
            if (editText == this.fragment.ibvPrice.getEditText()) {
                this.fragment.ibvPrice.getEditText().setText(NumberUtils.formatDecimal(NumberUtils.toDecimal(this.fragment.ibvPrice.getEditText().getText().toString())));
            } else if (editText == this.fragment.ibvAmount.getEditText()) {
                this.fragment.ibvAmount.getEditText().setText(NumberUtils.formatDecimal(NumberUtils.toDecimal(this.fragment.ibvAmount.getEditText().getText().toString())));
            }
        }
        KeyboardUtils.hideKeyboard(editText);
        // All four boxes are refreshed, whichever field was edited.
        this.fragment.ibvPrice.refreshState();
        this.fragment.ibvQty.refreshState();
        this.fragment.ibvAmount.refreshState();
        this.fragment.ibvRemark.refreshState();
    }

    @Override
    public final void onEditFocus(EditText editText) {
        // The field is bound before the visibility check, so the keyboard targets it even when the
        // keyboard stays hidden.
        this.fragment.hkvKeyboard.setCurrentEditText(editText);
        // Shows the keyboard only when AppUtils.isLFlagSet() is true and it is not already
        // showing; otherwise only the binding changes.
        if (this.fragment.hkvKeyboard != null && AppUtils.isLFlagSet() && !this.fragment.hkvKeyboard.isKeyboardShowing()) {
            this.fragment.hkvKeyboard.show();
        }
        // The system soft keyboard is hidden in either case.
        KeyboardUtils.hideKeyboard(editText);
        this.fragment.ibvPrice.refreshState();
        this.fragment.ibvQty.refreshState();
        this.fragment.ibvAmount.refreshState();
        this.fragment.ibvRemark.refreshState();
    }

    @Override
    public final void onBackspace() {
        this.fragment.submitEntry();
    }
}
