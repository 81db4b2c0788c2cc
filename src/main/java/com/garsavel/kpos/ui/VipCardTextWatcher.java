/*
 * After each edit of the VIP input, marks the input valid again and moves the cursor to the end of
 * the text.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;

import app.text.SimpleTextWatcher;

public final class VipCardTextWatcher extends SimpleTextWatcher {

    public final VipCardVerifyActivity activity;

    public VipCardTextWatcher(VipCardVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.setInputValid(true);
        activity.etVipInput.setSelection(s.length());
    }
}
