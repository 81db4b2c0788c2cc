package com.garsavel.kpos.ui;

import app.callback2.AccountPayInfoConfirmCallback;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import callback.NotifyCallback;

import rx.Subscription;

/** 账户支付确认回调：以 "0" 提交确认，结果交给 AccountPayInfoConfirmCallback 处理 */
public final class AccountPayQueryAction extends NotifyCallback {

    public final AccountPayInfoSubscriber parent;

    public AccountPayQueryAction(AccountPayInfoSubscriber parent) {
        super(9);
        this.parent = parent;
    }

    @Override
    public void onSecondButtonClick() {
        // The presenter is reached through parent.payCallback.activity.
        AccountPayPresenter presenter = parent.payCallback.activity.presenter;
        // "0" is passed to confirmAccountPay as is. AccountPayInfoConfirmCallback handles the
        // result with the presenter's view, and subscriptions holds the subscription.
        Subscription subscription = presenter.model.confirmAccountPay("0")
                .subscribe(new AccountPayInfoConfirmCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
}
