package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.MiddlePresenter;
import callback.NotifyCallback;
import app.callback2.OrderDeleteCallback;

import rx.Subscription;

/**
 * 回调时发起请求，并登记订阅
 */
public final class MiddleAuthRequestTask extends NotifyCallback {

    public final DeleteOrderDialogAction middleAuthActivity;

    public MiddleAuthRequestTask(DeleteOrderDialogAction middleAuthActivity) {
        super(9);
        this.middleAuthActivity = middleAuthActivity;
    }

    @Override
    public void onSecondButtonClick() {
        // The presenter is reached through the wrapped action's activity.
        MiddlePresenter presenter = middleAuthActivity.activity.presenter;
        // deleteWholeOrder is called with a null argument.
        Subscription subscription = presenter.model.deleteWholeOrder(null)
                .subscribe(new OrderDeleteCallback(presenter, presenter.context));
        // The subscription is kept in the presenter's subscriptions instead of being dropped.
        presenter.subscriptions.add(subscription);
    }
}
