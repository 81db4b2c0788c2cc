/*
 * Turns IoT callbacks into shop cart updates. A success forwards its code and value to the
 * presenter's updateOrderInfo request, and a failure only writes a log.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.ShopCartPresenter;

import iot.ErpContext;
import logging.AppLogger;
import rx.Subscription;
import app.callback2.ShopCartBaseCallback;

public final class ShopCartIotListener implements ErpContext {
    public final ShopCartActivity activity;

    public ShopCartIotListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the code and value as an order update. The subscription is added to the presenter's
     * subscriptions.
     */
    @Override
    public final void onSuccess(String code, String value) {
        ShopCartPresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.updateOrderInfo(code, value).subscribe(new ShopCartBaseCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onFailure(String message) {
        // A failure only writes a log under the "iotmanagersdk" tag, and the UI is not changed.
        AppLogger.log("---", message, "iotmanagersdk");
    }
}
