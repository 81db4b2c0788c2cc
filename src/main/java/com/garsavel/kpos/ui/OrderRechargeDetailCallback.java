package com.garsavel.kpos.ui;

public final class OrderRechargeDetailCallback extends android.support.v4.media.a_2 {

    public final OrderQueryRechargeDetailActivity activity;

    public OrderRechargeDetailCallback(OrderQueryRechargeDetailActivity orderQueryRechargeDetailActivity) {
        this.activity = orderQueryRechargeDetailActivity;
    }

    @Override
    public final void k() {
        activity.loadRechargeDetail();
    }
}
