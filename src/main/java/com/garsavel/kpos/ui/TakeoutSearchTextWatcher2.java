/*
 * Shows the clear icon of the takeout order search box only while the box holds text. It is hidden
 * as soon as the text becomes empty.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import app.text.SimpleTextWatcher;

public final class TakeoutSearchTextWatcher2 extends SimpleTextWatcher {
    public final TakeoutOrderListActivity activity;

    public TakeoutSearchTextWatcher2(TakeoutOrderListActivity takeoutOrderListActivity) {
        this.activity = takeoutOrderListActivity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!TextUtils.isEmpty(charSequence)) {
            activity.ivClearItem.setVisibility(View.VISIBLE);
        } else {
            activity.ivClearItem.setVisibility(View.GONE);
        }
    }
}
