package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.view.ThousandsEditText;

public final class ModifyPosCodeTextListener extends android.support.v4.media.a_2 {
    public final ModifyPosCodeActivity activity;

    @Override
    public void d(ThousandsEditText view, String input) {
        // The right tip and the keyboard confirm key are enabled only while input is non-empty.
        activity.tkRightTip.setEnabled(!TextUtils.isEmpty(input));
        activity.hkvKeyboard.setConfirmEnable(!TextUtils.isEmpty(input));
    }

    public ModifyPosCodeTextListener(ModifyPosCodeActivity activity) {
        this.activity = activity;
    }
}
