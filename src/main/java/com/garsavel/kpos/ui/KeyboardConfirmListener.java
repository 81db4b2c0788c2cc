/*
 * Enables the confirm key on MultiCurrencyActivity's on-screen keyboard only while the amount
 * field holds text, checking again on every amount change.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class KeyboardConfirmListener extends ThousandsInputAdapter {
    public final MultiCurrencyActivity activity;

    public KeyboardConfirmListener(MultiCurrencyActivity target) {
        this.activity = target;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String s) {
        boolean enable;
        // TextUtils.isEmpty treats null and "" alike, so a cleared field disables confirm. Any
        // non-empty text, even "0", enables it.
        if (TextUtils.isEmpty(s)) {
            enable = false;
        } else {
            enable = true;
        }
        this.activity.hkvKeyboard.setConfirmEnable(enable);
    }
}
