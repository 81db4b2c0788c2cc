/*
 * Requests a reprint of a sale order through the inherited model and reports the outcome to the
 * inherited view. The Subscription is kept in the inherited subscriptions.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.contract.OrderSaleDetailContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

/**
 * 订单销售详情
 */
public class OderSaleDetailPresenter extends OrderSaleDetailContract$Presenter {

    @Override
    public final void reprintSaleDetail(final ReqReprintBean request) {
        Subscription subscription = model.reprintSaleOrder(request).subscribe(new LoadingSubscriber<ReprintBean>(context, false){
            @Override
            public void onSuccess(ReprintBean reprintBean){
                if("0".equals(reprintBean.getCode())){
                    // operate is read from the captured request, not from the reply, and is passed
                    // alongside the reply. A null code or any code other than "0" shows the server
                    // message instead.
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
