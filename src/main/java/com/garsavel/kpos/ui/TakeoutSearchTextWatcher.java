/*
 * Shows the takeout search clear icon whenever the text is non-empty and hides it with GONE when
 * it is empty. This is rechecked on every text change.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.text.SimpleTextWatcher;

public final class TakeoutSearchTextWatcher extends SimpleTextWatcher {
    public final TakeoutOrderListActivity activity;

    public TakeoutSearchTextWatcher(TakeoutOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        ImageView ivClear = activity.ivClear;
        ivClear.setVisibility(!TextUtils.isEmpty(sequence) ? View.VISIBLE : View.GONE);
    }

}
