/*
 * Confirmation callback for deleting the whole order. On the second button, it reaches the shop
 * cart presenter through the DeleteWholeOrderNotify owner and asks the model to delete the whole
 * order. It subscribes with an OrderDeleteCallback2 and stores the subscription in the presenter's
 * subscriptions.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.ShopCartPresenter;

import callback.NotifyCallback;

import rx.Subscription;
import app.callback2.OrderDeleteCallback2;

public final class ShopCartSyncTask extends NotifyCallback {

    public final DeleteWholeOrderNotify owner;

    public ShopCartSyncTask(DeleteWholeOrderNotify owner) {
        super(9);
        this.owner = owner;
    }

    @Override
    public final void onSecondButtonClick() {
        ShopCartActivity activity = this.owner.activity;
        ShopCartPresenter presenter = activity.presenter;
        Subscription subscription = presenter.model
                .deleteWholeOrder(null)
                .subscribe(new OrderDeleteCallback2(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

}
