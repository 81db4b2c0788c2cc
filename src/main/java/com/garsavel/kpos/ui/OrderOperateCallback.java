package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqOrderInputBean;

import notify.NotifyCallback;

/**
 * Both answers resend the same order input, mutated in place. Only operate differs: "1" on
 * confirm, "0" on cancel.
 */
public final class OrderOperateCallback extends NotifyCallback {
    public final ShopCartActivity activity;
    public final ReqOrderInputBean orderInput;

    public OrderOperateCallback(ShopCartActivity target, ReqOrderInputBean orderInput) {
        super(9);
        this.activity = target;
        this.orderInput = orderInput;
    }

    @Override
    public final void onConfirm() {
        ReqOrderInputBean reqOrderInputBean = this.orderInput;
        reqOrderInputBean.operate = "1";
        this.activity.inputHelper.requestOrderInput(reqOrderInputBean);
    }

    @Override
    public final void onCancel() {
        ReqOrderInputBean reqOrderInputBean = this.orderInput;
        reqOrderInputBean.operate = "0";
        this.activity.inputHelper.requestOrderInput(reqOrderInputBean);
    }
}
