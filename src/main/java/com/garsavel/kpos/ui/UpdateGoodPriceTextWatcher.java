/*
 * On every change to the price field, moves the cursor to the end and passes the new text to the
 * activity's priceTracker. The false argument is handed through unchanged.
 */
package com.garsavel.kpos.ui;

import app.text.SimpleTextWatcher;
import com.garsavel.kpos.utils.ViewStyleUtils;

public final class UpdateGoodPriceTextWatcher extends SimpleTextWatcher {
    public final UpdateGoodPriceActivity activity;

    public UpdateGoodPriceTextWatcher(UpdateGoodPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Moving the cursor first keeps later typing at the end of the field.
        ViewStyleUtils.moveCursorToEnd(activity.etGoodPrice);
        activity.priceTracker.handleTextChanged(activity.etGoodPrice, sequence, false);
    }

}
