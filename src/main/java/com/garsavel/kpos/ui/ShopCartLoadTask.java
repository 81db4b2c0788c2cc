/*
 * Second-button handler on the shopping cart screen that clears the cart. It calls the presenter
 * model's clearShopCart and subscribes a ShopCartClearSubscriber bound to the presenter and its
 * context.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.ShopCartPresenter;

import app.callback2.ShopCartClearSubscriber;
import callback.NotifyCallback;
import rx.Subscription;

public final class ShopCartLoadTask extends NotifyCallback {

    public final ShopCartActivity activity;

    public ShopCartLoadTask(ShopCartActivity aty) {
        super(9);
        this.activity = aty;
    }

    @Override
    public void onSecondButtonClick() {
        ShopCartPresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.clearShopCart()
                .subscribe(new ShopCartClearSubscriber(presenter, presenter.context));
        // Kept in the presenter's subscriptions along with its other subscriptions.
        presenter.subscriptions.add(subscription);
    }
}
