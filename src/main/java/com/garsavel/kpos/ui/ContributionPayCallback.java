/*
 * Handles the reply to a contribution payment request. A response code of "0" starts a second
 * request for the account pay list, whose result goes to an AccountPayInfoSubscriber. Any other
 * code, or a request error, marks the payment-way list as failed and shows the message in a tip
 * popup.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import app.base.BaseActivity;

import rx.Subscription;

public final class ContributionPayCallback extends LoadingSubscriber {
    public final ContributionActivity activity;

    @Override
    public void onSuccess(Object o) {
        BaseBean response = (BaseBean) o;
        BaseActivity context = activity.activity;
        
        // TextUtils.equals compares the two values as strings and treats null as unequal, so a
        // null code goes to the failure branch.
        if (TextUtils.equals("0", response.getCode())) {
            AccountPayPresenter presenter = activity.presenter;
            // The follow-up subscriber gets this callback, the BaseActivity and the first
            // response, so it can handle the pay list together with the payment reply.
            AccountPayInfoSubscriber callback = new AccountPayInfoSubscriber(this, context, response);
            Subscription subscription = presenter.model.getAccountPayList().subscribe(callback);
            // The presenter's subscriptions holds this subscription.
            presenter.subscriptions.add(subscription);
        }
        else {
            activity.rvWays.markError();
            activity.showTipPopup(0, response.getMessage(), false);
        }
    }

    @Override
    public void showError(String error) {
        activity.rvWays.markError();
        activity.showTipPopup(0, error, false);
    }

    public ContributionPayCallback(ContributionActivity activity, BaseActivity base) {
        super(base);
        this.activity = activity;
    }
}
