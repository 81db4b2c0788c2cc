/*
 * Formats the no-price item's price input as it changes and keeps the cursor at the end. It also
 * hides the price error and enables confirm only for a price above zero.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import app.text.SimpleTextWatcher;
import app.util.NumberUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;

public final class PriceTextWatcher extends SimpleTextWatcher {
    public final ItemNoPriceActivity activity;

    public PriceTextWatcher(ItemNoPriceActivity itemNoPriceActivity) {
        this.activity = itemNoPriceActivity;
    }

    @Override // app.text.SimpleTextWatcher, android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Formatting can rewrite the field's text, so the cursor is moved to the end afterwards.
        this.activity.itemHelper.format(this.activity.ibvPrice.getEditText(), charSequence, false);
        ViewStyleUtils.moveCursorToEnd(this.activity.ibvPrice.getEditText());
        this.activity.tvPriceError.setVisibility(View.INVISIBLE);
        boolean enabled = false;
        // The comparison reads the formatted field text, not the raw charSequence. For example,
        // "0" leaves confirm disabled and "0.01" enables it.
        if (NumberUtils.compare(this.activity.ibvPrice.getEditText().getText().toString(), "0") > 0) {
            enabled = true;
        }
        this.activity.tkTvConfirm.setEnabled(enabled);
    }
}
