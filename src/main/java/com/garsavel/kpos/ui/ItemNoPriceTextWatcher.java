/*
 * Reruns the assistant filter only when the search text becomes empty or null; non-empty edits
 * trigger nothing here.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import app.text.SimpleTextWatcher;

public final class ItemNoPriceTextWatcher extends SimpleTextWatcher {
    public final ItemNoPriceActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            activity.filterAssistants();
        }
    }

    public ItemNoPriceTextWatcher(ItemNoPriceActivity activity) {
        this.activity = activity;
    }
}
