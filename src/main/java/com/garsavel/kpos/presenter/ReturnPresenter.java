/*
 * Looks up a return order and updates a returned good, passing each result to the view without a
 * code check. Subscriber errors go to showErrorTip, and both subscriptions join the inherited
 * collection.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.ReqReturnUpdateGoodBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.contract.ReturnContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class ReturnPresenter extends ReturnContract$Presenter {
    public final void returnOrder(final String returnCode, final String returnPO) {
        Subscription subscription = model.queryReturnOrder(returnCode, returnPO).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                ReturnOrderBean returnOrderBean = (ReturnOrderBean) o;
                // returnPO is echoed with the order so the view can match the result to its query.
                view.showReturnOrder(returnOrderBean, returnPO);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }

    public final void updateReturnGood(final ReqReturnUpdateGoodBean params) {
        Subscription subscription = model.updateReturnGood(params).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                ReturnOrderBean returnOrderBean = (ReturnOrderBean) o;
                // The update request is echoed back with the refreshed order.
                view.showReturnOrderUpdate(returnOrderBean, params);
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription);
    }
}
