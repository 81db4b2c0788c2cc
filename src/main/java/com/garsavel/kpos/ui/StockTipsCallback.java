package com.garsavel.kpos.ui;

import app.callback2.ShopCartClearSubscriber;
import callback.NotifyCallback;

import com.garsavel.kpos.presenter.ShopCartPresenter;

import rx.Subscription;

/**
 * Closing the cart's stock notice tells the service it has been seen.
 */
public final class StockTipsCallback extends NotifyCallback {
    public final ShopCartActivity activity;

    public StockTipsCallback(ShopCartActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public final void onFirstButtonClick() {
        ShopCartPresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.resetItemStockMessage()
                .subscribe(new ShopCartClearSubscriber(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
}
