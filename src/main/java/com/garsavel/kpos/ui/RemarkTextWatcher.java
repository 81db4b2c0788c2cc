/*
 * Re-runs OrderRemarkActivity.updateButtonStates after every edit to the remark text, so the
 * button states follow the text as it is typed.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;

import app.text.SimpleTextWatcher;

public final class RemarkTextWatcher extends SimpleTextWatcher {
    public final OrderRemarkActivity activity;

    public RemarkTextWatcher(OrderRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.updateButtonStates();
    }
}
