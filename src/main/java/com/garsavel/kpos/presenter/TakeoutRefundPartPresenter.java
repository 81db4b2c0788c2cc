/*
 * Submits a partial take-out refund through the inherited model. The reply goes to
 * showTakeoutRefundPart without a code check, along with the request's operate value; a failed
 * request goes to showErrorTip.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.ReqTakeoutReturnGoodBean;
import com.garsavel.kpos.bean.TakeoutRefundPartBean;
import com.garsavel.kpos.contract.TakeoutRefundPartContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class TakeoutRefundPartPresenter extends TakeoutRefundPartContract$Presenter{
    public final void loadRefundPart(final ReqTakeoutReturnGoodBean data) {
        Subscription subscription = model
                .submitRefundPart(data)
                .subscribe(new LoadingSubscriber<TakeoutRefundPartBean>(context, false) {
                    @Override
                    public final void onSuccess(TakeoutRefundPartBean bean) {
                        // data.operate is read when the reply arrives, not when the request is
                        // sent.
                        view.showTakeoutRefundPart(bean, data.operate);
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }
}
