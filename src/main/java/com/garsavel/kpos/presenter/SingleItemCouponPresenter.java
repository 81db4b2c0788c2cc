/*
 * Handles single-item coupon lookups and payments through the inherited model. queryCoupon
 * forwards every reply, with its request, to singleCouponResult. submitPayment uses canSubmit as a
 * gate: the flag is cleared before the request is sent and set again in either callback. A second
 * call while a payment is in flight therefore returns at once without sending anything.
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.contract.SingleItemCouponContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class SingleItemCouponPresenter extends SingleItemCouponContract$Presenter{
    // Blocks a new payment request while one is still pending.
    public boolean canSubmit = true;

    public final void queryCoupon(final ReqSingleItemCouponBean data) {
        Subscription subscription = model
                .applySingleItemCoupon(data)
                .subscribe(new LoadingSubscriber<SingleItemCouponResponseBean>(context, true) {
                    @Override
                    public final void onSuccess(SingleItemCouponResponseBean bean) {
                        // No code check here; the view inspects the coupon reply itself.
                        view.singleCouponResult(bean, data);
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    public final void submitPayment(final ReqPayBean data, final ExtraPayInfoBean extraInfo) {
        // A duplicate submission while the flag is false is dropped silently, with no tip shown.
        if(!canSubmit) {
            return;
        }
        canSubmit = false;
        String loadingTip = "支付中...";
        // Operate "2.6" or "50.6" switches the loading text from the paying text to the
        // payment-result query text; any other operate keeps the paying text.
        if(TextUtils.equals("2.6", data.operate) || TextUtils.equals("50.6", data.operate)) {
            loadingTip = "支付结果查询中...";
        }
        Subscription subscription = model
                .paySingleItemCoupon(data)
                .subscribe(new LoadingSubscriber<PayBean>(context, loadingTip, extraInfo.showLoading, false) {
                    @Override
                    public final void onSuccess(PayBean bean) {
                        // The flag is reset before payResult runs, so the view may start another
                        // submitPayment from inside that callback.
                        canSubmit = true;
                        view.payResult(bean, data, extraInfo);
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                        // Here the flag is reset only after showErrorTip returns, so a
                        // submitPayment started from inside the tip is still dropped.
                        canSubmit = true;
                    }
                });
        subscriptions.add(subscription);
    }
}
