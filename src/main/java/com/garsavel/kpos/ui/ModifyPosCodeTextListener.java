/*
 * Enables the title bar's right tip and the keyboard's confirm key only while the POS code input
 * is non-empty, so both switch on and off together.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class ModifyPosCodeTextListener extends ThousandsInputAdapter {
    public final ModifyPosCodeActivity activity;

    @Override
    public void onAmountChanged(ThousandsEditText view, String input) {
        activity.tkRightTip.setEnabled(!TextUtils.isEmpty(input));
        activity.hkvKeyboard.setConfirmEnable(!TextUtils.isEmpty(input));
    }

    public ModifyPosCodeTextListener(ModifyPosCodeActivity activity) {
        this.activity = activity;
    }
}
