/*
 * Receives ErpContext results for the main screen. On success, the key and data are saved through
 * the presenter's model, and the Subscription returned by subscribing with MiddleCallback3 is
 * added to the presenter's subscriptions. On failure, the message is only logged under the
 * iotmanagersdk tag.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.MiddlePresenter;

import iot.ErpContext;
import logging.AppLogger;
import rx.Subscription;
import app.callback2.MiddleCallback3;

public final class MainActivityPayListener implements ErpContext {

    public MainActivityPayListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String key, String data) {
        MiddlePresenter presenter = activity.presenter;
        Subscription subscription = presenter.model.saveMiddleData(key, data)
                .subscribe(new MiddleCallback3(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onFailure(String message) {
        AppLogger.log("---", message, "iotmanagersdk");
    }

    public final MainActivity activity;
}
