package com.garsavel.kpos.ui;

import callback.NotifyCallback;

/** 退货单弹框回调：确认 → 置 couponReturnFlag 并校验订单（"500"）；另一按钮 → goRefundOrPay() */
public final class ReturnOrderAction extends NotifyCallback {

    public final ReturnOrderListActivity activity;

    public ReturnOrderAction(ReturnOrderListActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onSecondButtonClick() {
        // The flag is set to "1" before checkOrder runs. selectedOrder must be non-null here.
        activity.couponReturnFlag = "1";
        activity.presenter.returnOrder(activity.selectedOrder.order_id, "500");
    }

    @Override
    public void onFirstButtonClick() {
        activity.goRefundOrPay();
    }
}
