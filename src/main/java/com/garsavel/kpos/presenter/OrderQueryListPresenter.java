/*
 * Requests a reprint of an order bill through the inherited model. On code "0" it passes the reply
 * and the request's operate value to the inherited view.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.contract.OrderQueryListContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

/**
 * 订单列表大类
 */
public class OrderQueryListPresenter extends OrderQueryListContract$Presenter {

    @Override
    public final void reprintOrder(final ReqReprintBean request) {
        // The flow is the same as the sale-detail reprint, except that the model call is
        // reprintOrderBill and this LoadingSubscriber is built with true.
        Subscription subscription = model.reprintOrderBill(request).subscribe(new LoadingSubscriber<ReprintBean>(context, true){
            @Override
            public void onSuccess(ReprintBean reprintBean){
                if("0".equals(reprintBean.getCode())){
                    view.reprintSaved(reprintBean, request.operate);
                }else{
                    view.showErrorTip(reprintBean.getMessage());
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
