/*
 * Requests a discount for an order id, item list and function, then shows the result or an error
 * tip.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.OrderDiscountBean;
import com.garsavel.kpos.contract.FullOrderOperateContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class FullOrderOperatePresenter extends FullOrderOperateContract$Presenter {

    public final void applyFullOrderDiscount(String id, String itemList, String func) {
        Subscription subscription = model.discountOrder(id, itemList, func)
                .subscribe(new ResultSubscriber<OrderDiscountBean>(context,false) {
            @Override
            public void onSuccess(OrderDiscountBean bean) {
                // Both "0" and "8" count as success and pass the bean with the order id to
                // discountResult. For example, a code of "1" shows the bean's message instead.
                if ("0".equals(bean.getCode()) || "8".equals(bean.getCode()))
                    view.discountResult(bean,id);
                else
                    view.showErrorTip(bean.getMessage());
            }
            @Override
            public void showError(String errorMsg) {
                view.showErrorTip(errorMsg);
            }
        });
        subscriptions.add(subscription);
    }

}
