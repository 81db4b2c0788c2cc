/*
 * Once authorization succeeds, opens the VIP charge screen from the settlement activity held by
 * the VipConsumePayCallback. It passes the holder's amount and remark with the fixed values "3"
 * and "".
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import app.base.BaseActivity;

public final class VipChargeAction extends AuthorizeListener {

    public final VipConsumePayCallback holder;

    public VipChargeAction(VipConsumePayCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onAuthorized() {
        BaseActivity activity = holder.settlementActivity.activity;
        String orderAmount = holder.amount;
        // The same amount fills both the second and the fourth arguments of launch.
        VipChargeActivity.launch(activity, orderAmount, holder.remark, orderAmount, "3", "");
    }

}
