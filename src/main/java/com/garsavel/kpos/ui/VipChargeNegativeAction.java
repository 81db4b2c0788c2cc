package com.garsavel.kpos.ui;

public final class VipChargeNegativeAction extends android.support.v4.media.a_2 {
    public final VipChargeActivity activity;

    public VipChargeNegativeAction(VipChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void k() {
        // Checks the negative-charge switch first, then refreshes the amount focus.
        activity.sbNegativeCharge.setChecked(true);
        activity.refreshAmountFocus(true);
    }

}
