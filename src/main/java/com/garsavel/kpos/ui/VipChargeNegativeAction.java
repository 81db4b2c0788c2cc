/*
 * After authorization succeeds, switches the VIP charge screen into negative charge and refreshes
 * amount focus. Negative charge is reached only through this authorized path.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

public final class VipChargeNegativeAction extends AuthorizeListener {
    public final VipChargeActivity activity;

    public VipChargeNegativeAction(VipChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        activity.sbNegativeCharge.setChecked(true);
        activity.refreshAmountFocus(true);
    }

}
