/*
 * Two-button notify callback for the VIP charge amount field. The first button focuses the field
 * and selects all its text for retyping. The second button resets the amount to "0".
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.utils.EditTextUtils;

import callback.NotifyCallback;

public final class VipChargeInputCallback2 extends NotifyCallback {

    public final VipChargeActivity activity;

    public VipChargeInputCallback2(VipChargeActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public final void onSecondButtonClick() {
        activity.chargeAmtEdit.setText("0");
    }

    @Override
    public final void onFirstButtonClick() {
        EditTextUtils.focusAndSelectAll(activity.chargeAmtEdit);
    }

}
