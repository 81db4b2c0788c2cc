/*
 * When authorization is granted, reloads the recharge detail on the activity given at
 * construction; until onAuthorized is called, nothing happens.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

public final class OrderRechargeDetailCallback extends AuthorizeListener {

    public final OrderQueryRechargeDetailActivity activity;

    public OrderRechargeDetailCallback(OrderQueryRechargeDetailActivity orderQueryRechargeDetailActivity) {
        this.activity = orderQueryRechargeDetailActivity;
    }

    @Override
    public final void onAuthorized() {
        activity.loadRechargeDetail();
    }
}
