/*
 * Fetches a voucher's detail and submits a recharge coupon selection, showing the detail or
 * clearing the pending VIP payment when the result code is "0". Any other code shows the bean's
 * message. Subscriptions join the inherited collection.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqRechargeCouponSelect;
import com.garsavel.kpos.bean.VipTicketDetailBean;
import com.garsavel.kpos.contract.RechargeDetailContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class RechargeDetailPresenter extends RechargeDetailContract$Presenter {
    public boolean ready = true;

    public final void loadCouponDetail(String operate, String couponCode) {
        Subscription subscription1 = model.queryVipTicketDetail(operate, couponCode).subscribe(new LoadingSubscriber(context, false) {
            @Override
            public final void onSuccess(Object o) {
                VipTicketDetailBean vipTicketDetailBean = (VipTicketDetailBean) o;
                // Putting the constant first keeps the check safe when code is null; a null code
                // falls to the error branch.
                if ("0".equals(vipTicketDetailBean.code)) {
                    view.showVipTicketDetail(vipTicketDetailBean);
                } else {
                    view.showErrorTip(vipTicketDetailBean.message);
                }
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription1);
    }

    public final void selectCoupon(ReqRechargeCouponSelect params) {
        Subscription subscription1 = model.selectRechargeCoupon(params).subscribe(new LoadingSubscriber(context, true) {
            @Override
            public final void onSuccess(Object o) {
                BaseBean vipTicketDetailBean = (BaseBean) o;
                if ("0".equals(vipTicketDetailBean.getCode())) {
                    // A successful selection only clears the pending VIP payment; the response
                    // bean is not passed to the view.
                    view.clearVipPay();
                } else {
                    view.showErrorTip(vipTicketDetailBean.getMessage());
                }
            }

            @Override
            public final void showError(String error) {
                view.showErrorTip(error);
            }
        });
        subscriptions.add(subscription1);
    }
}
