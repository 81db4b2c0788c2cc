/*
 * Button handler for a dialog built with code 9 on the coupon select screen. The first button
 * submits a payment request through the presenter with operate "801" and scene "0". The second
 * reopens the repayment dialog for the coupon data captured at construction.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;

import callback.NotifyCallback;

public final class CouponSelectHandler extends NotifyCallback {

    public final CouponSelectActivity activity;

    /**
     * Held unchanged from construction and passed as-is to showRepaymentDialog.
     */
    public final SingleItemCouponResponseBean.DataBean bean;

    public CouponSelectHandler(CouponSelectActivity activity, SingleItemCouponResponseBean.DataBean bean) {
        super(9);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onFirstButtonClick() {
        // Ignored while topLoadingDialog is showing, so repeated taps do not submit duplicate pay
        // requests.
        if (activity.topLoadingDialog != null && activity.topLoadingDialog.isShowing()) {
            return;
        }
        ReqPayBean reqPayBean1 = new ReqPayBean();
        reqPayBean1.operate = "801";
        reqPayBean1.scene = "0";
        activity.presenter.submitPayment(reqPayBean1, new ExtraPayInfoBean(false));
    }

    @Override
    public void onSecondButtonClick() {
        activity.showRepaymentDialog(bean);
    }
}
