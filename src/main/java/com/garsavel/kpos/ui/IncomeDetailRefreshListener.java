/*
 * Once authorization succeeds, requests the pay detail for the screen's current order through its
 * presenter's model. The presenter's pay callback receives the result.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import com.garsavel.kpos.presenter.IncomeExpenditureFirstPresenter;
import app.callback2.IncomeExpenditureFirstPayCallback;

public final class IncomeDetailRefreshListener extends AuthorizeListener {
    public final OrderQueryIncomeDetailActivity activity;

    public IncomeDetailRefreshListener(OrderQueryIncomeDetailActivity orderQueryIncomeDetailActivity) {
        this.activity = orderQueryIncomeDetailActivity;
    }

    @Override
    public final void onAuthorized() {
        OrderQueryIncomeDetailActivity orderQueryIncomeDetailActivity = this.activity;
        IncomeExpenditureFirstPresenter incomeExpenditureFirstPresenter = orderQueryIncomeDetailActivity.presenter;
        // The subscription goes into the presenter's subscriptions collection beside its other
        // requests. The callback is built with the presenter and the presenter's own context, not
        // the activity.
        incomeExpenditureFirstPresenter.subscriptions.add(incomeExpenditureFirstPresenter.model.getPayDetail(orderQueryIncomeDetailActivity.orderId).subscribe(new IncomeExpenditureFirstPayCallback(incomeExpenditureFirstPresenter, incomeExpenditureFirstPresenter.context)));
    }
}
