/*
 * Once authorization passes, asks the order credit detail presenter's model for the raw credit
 * detail of the activity's current orderId and handles the result with ReprintCallback2.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.OrderCreditDetailPresenter;

import app.callback2.ReprintCallback2;
import auth.AuthorizeListener;

public final class OrderAccountReturnListener extends AuthorizeListener {
    public final OrderQueryAccountReturnDetailActivity activity;

    public OrderAccountReturnListener(OrderQueryAccountReturnDetailActivity orderQueryAccountReturnDetailActivity) {
        this.activity = orderQueryAccountReturnDetailActivity;
    }

    @Override
    public final void onAuthorized() {
        OrderQueryAccountReturnDetailActivity activity = this.activity;
        OrderCreditDetailPresenter orderCreditDetailPresenter = activity.presenter;
        String orderId = activity.orderId;
        // The subscription is added to the presenter's subscriptions so it is tracked with the
        // presenter's other requests instead of being dropped.
        orderCreditDetailPresenter.subscriptions.add(orderCreditDetailPresenter.model.getCreditDetailRaw(orderId).subscribe(new ReprintCallback2(orderCreditDetailPresenter, orderCreditDetailPresenter.context)));
    }
}
