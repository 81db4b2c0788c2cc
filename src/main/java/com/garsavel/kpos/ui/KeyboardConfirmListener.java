package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.view.ThousandsEditText;

public final class KeyboardConfirmListener extends android.support.v4.media.a_2 {
    public final MultiCurrencyActivity activity;

    public KeyboardConfirmListener(MultiCurrencyActivity target) {
        this.activity = target;
    }

    @Override
    public final void d(ThousandsEditText thousandsEditText, String s) {
        boolean enable;
        // Keyboard confirm is enabled only while the input is non-empty. Null counts as empty.
        if (TextUtils.isEmpty(s)) {
            enable = false;
        } else {
            enable = true;
        }
        this.activity.hkvKeyboard.setConfirmEnable(enable);
    }
}
