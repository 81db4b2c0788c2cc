/*
 * On each edit of the exchange quantity field, moves the cursor to the end, sets the field's
 * highlighted border, and then passes the new text through the activity's number filter with false
 * as the flag.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.ViewStyleUtils;

import app.text.SimpleTextWatcher;

public final class CreditsExchangeTextWatcher extends SimpleTextWatcher {
    public final CreditsExchangeActivity activity;

    public CreditsExchangeTextWatcher(CreditsExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence content, int start, int before, int count) {
        ViewStyleUtils.moveCursorToEnd(activity.etExchangeQty);
        activity.etExchangeQty.setBackgroundResource(R.drawable.v2_stroke_r12_1c87ff);
        activity.numberFilter.format(activity.etExchangeQty, content, false);
    }
}
