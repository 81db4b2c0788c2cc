/*
 * Requests take-out orders for a shop and status. The reply is handled by a TakeOutOrderCallback
 * built with this presenter and its context, not by a LoadingSubscriber.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.TakeOutOrderListContract$Presenter;

import rx.Subscription;

import app.callback2.TakeOutOrderCallback;

public class TakeOutOrderListPresenter extends TakeOutOrderListContract$Presenter {
    public final void loadTakeOutOrders(String shopId, String orderStatus) {
        Subscription subscription = model
                .saveTakeoutOrderInfo(shopId, orderStatus, "", "", "")
                .subscribe(new TakeOutOrderCallback(this, context));
        subscriptions.add(subscription);
    }

}
