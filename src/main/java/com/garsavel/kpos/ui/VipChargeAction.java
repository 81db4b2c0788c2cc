package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import app.base.BaseActivity;

/**
 * Opens the member charge screen from a pay callback, passing the holder's amount in both the
 * second and fourth positions.
 */
public final class VipChargeAction extends a_2 {

    public final VipConsumePayCallback holder;

    public VipChargeAction(VipConsumePayCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void k() {
        VipConsumePayCallback holder = this.holder;
        BaseActivity activity = holder.settlementActivity.activity;
        String orderAmount = holder.amount;
        VipChargeActivity.start(activity, orderAmount, holder.remark, orderAmount, "3", "");
    }

}
