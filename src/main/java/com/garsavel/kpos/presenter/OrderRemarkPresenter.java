/*
 * Saves an order remark through the inherited model and copies the request's operate value into
 * the reply's data. It then shows either the saved remark or the server message on the inherited
 * view.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.contract.OrderRemarkContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

/**
 * 订单备注
 */
public class OrderRemarkPresenter extends OrderRemarkContract$Presenter {

    public final void submitRemark(final ReqOrderRemarkBean request) {
        Subscription subscription = model.saveOrderRemark(request).subscribe(new LoadingSubscriber<OrderRemarkBean>(context, false) {
            @Override
            public void onSuccess(OrderRemarkBean bean) {
                // This runs before the code check, so operate is set on failure responses too.
                // Responses without data are skipped here.
                if (bean.data != null) {
                    bean.data.operate = request.operate;
                }
                if ("0".equals(bean.getCode())) {
                    // With code "0" and null data, remarkSaved still runs, so the view can receive
                    // a bean whose data is null and which has no operate set.
                    view.remarkSaved(bean);
                } else {
                    view.showErrorTip(bean.getMessage());
                }
            }

            @Override
            public void showError(String errorMessage) {
                view.showErrorTip(errorMessage);
            }
        });
        subscriptions.add(subscription);
    }

}
