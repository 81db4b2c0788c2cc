/*
 * Once authorization succeeds, loads the return-card info for the activity's current order id
 * through the presenter's model. The result goes to a VipReturnCardCallback3 bound to that
 * presenter and its context.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import app.callback2.VipReturnCardCallback3;
import com.garsavel.kpos.presenter.OrderReturnCardDetailPresenter;

import rx.Subscription;

public final class ReturnCardDetailKeyboardCallback extends AuthorizeListener {
    public final OrderQueryReturnCardDetailActivity activity;

    public ReturnCardDetailKeyboardCallback(OrderQueryReturnCardDetailActivity orderQueryReturnCardDetailActivity) {
        this.activity = orderQueryReturnCardDetailActivity;
    }

    @Override
    public final void onAuthorized() {
        OrderQueryReturnCardDetailActivity orderQueryReturnCardDetailActivity = this.activity;
        OrderReturnCardDetailPresenter orderReturnCardDetailPresenter = orderQueryReturnCardDetailActivity.presenter;
        String orderId = orderQueryReturnCardDetailActivity.orderId;
        Subscription subscribe = orderReturnCardDetailPresenter.model.loadReturnCardInfo(orderId).subscribe(new VipReturnCardCallback3(orderReturnCardDetailPresenter, orderReturnCardDetailPresenter.context));
        // The subscription is added to the presenter's subscriptions so it is tracked with the
        // presenter's others; each authorization adds another request.
        orderReturnCardDetailPresenter.subscriptions.add(subscribe);
    }
}
