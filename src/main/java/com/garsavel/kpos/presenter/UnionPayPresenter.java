/*
 * Requests payment data for data and the isUnionPay flag through the inherited model. The reply
 * goes to showUnionPay with data and no code check; failures go to showErrorTip.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.UnionPayBean;
import com.garsavel.kpos.contract.UnionPayContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class UnionPayPresenter extends UnionPayContract$Presenter{
    /**
     * isUnionPay reaches only the model call; the view receives data but not the flag.
     */
    public final void payByUnionPay(final String data, String isUnionPay) {
        Subscription subscription = model
                .getUnionPay(data, isUnionPay)
                .subscribe(new LoadingSubscriber<UnionPayBean>(context, false) {
                    @Override
                    public final void onSuccess(UnionPayBean bean) {
                        view.showUnionPay(bean, data);
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }
}
