package com.garsavel.kpos.ui;

import callback.NotifyCallback;

/** 退货单弹框回调：确认 → 置 couponReturnFlag 并整单退货（"500"，服务端校验订单，通过后进入退款）；另一按钮 → goRefundOrPay() */
public final class ReturnOrderAction extends NotifyCallback {

    public final ReturnOrderListActivity activity;

    public ReturnOrderAction(ReturnOrderListActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onSecondButtonClick() {
        // The flag is set to "1" before the "500" request, which the server checks (its reply codes
        // are handled in showReturnOrder). selectedOrder must be non-null here.
        activity.couponReturnFlag = "1";
        activity.presenter.returnOrder(activity.selectedOrder.order_id, "500");
    }

    @Override
    public void onFirstButtonClick() {
        activity.goRefundOrPay();
    }
}
