package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.ShopCartPresenter;

import iot.ErpContext;
import logging.AppLogger;
import rx.Subscription;
import subscribers.ShopCartResultSubscriber;

public final class ShopCartIotListener implements ErpContext {
    public final ShopCartActivity activity;

    public ShopCartIotListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the code and value as an order update. The subscription is added to the presenter's
     * rxManager.
     */
    @Override
    public final void onResult(String code, String value) {
        ShopCartPresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.updateOrderInfo(code, value).subscribe(new ShopCartResultSubscriber(presenter, presenter.context));
        presenter.rxManager.add(subscription);
    }

    /**
     * Log lines are tagged "iotmanagersdk".
     */
    @Override
    public final void onLog(String message) {
        AppLogger.log("---", message, "iotmanagersdk");
    }
}
