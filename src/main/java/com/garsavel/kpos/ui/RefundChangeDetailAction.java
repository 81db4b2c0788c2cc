/*
 * After authorization, loads return-card details for the screen's orderId through the presenter's
 * model and subscribes a VipReturnCardCallback3 to the result.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import app.callback2.VipReturnCardCallback3;
import com.garsavel.kpos.presenter.OrderReturnCardDetailPresenter;

import rx.Subscription;

/** 退款单详情页查询动作：按 orderId 查询退款详情 */
public final class RefundChangeDetailAction extends AuthorizeListener {

    public final OrderQueryRefundChangeDetailActivity activity;

    public RefundChangeDetailAction(OrderQueryRefundChangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        // The presenter and orderId are read when authorization completes, not when the listener
        // is built, so the activity's current values are used.
        OrderReturnCardDetailPresenter presenter = activity.presenter;
        String orderId = activity.orderId;
        // VipReturnCardCallback3 handles the result with the presenter's view, and subscriptions holds
        // the subscription.
        Subscription subscription = presenter.model.loadReturnCardInfo(orderId)
                .subscribe(new VipReturnCardCallback3(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
}
