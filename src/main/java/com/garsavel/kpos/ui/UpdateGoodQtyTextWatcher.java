/*
 * Reformats the quantity field of the update quantity screen after every text change.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.utils.ViewStyleUtils;

import app.text.SimpleTextWatcher;

public final class UpdateGoodQtyTextWatcher extends SimpleTextWatcher {
    public final UpdateGoodQtyActivity updateGoodQtyActivity;

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // The cursor is moved before the formatter runs. Both steps act on etGoodQty, and the
        // changed text is handed to the formatter unchanged.
        ViewStyleUtils.moveCursorToEnd(this.updateGoodQtyActivity.etGoodQty);
        this.updateGoodQtyActivity.qtyFormatter.format(this.updateGoodQtyActivity.etGoodQty, text, false);
    }

    public UpdateGoodQtyTextWatcher(UpdateGoodQtyActivity activity) {
        super();
        this.updateGoodQtyActivity = activity;
    }
}
