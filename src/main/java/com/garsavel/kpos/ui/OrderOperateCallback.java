/*
 * Handles a two-button notice by submitting a pending order. Each button sets the operate flag on
 * the stored ReqOrderInputBean and hands the bean to the cart activity's inputHelper.submitOrder:
 * the first button sends "0" and the second sends "1".
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqOrderInputBean;

import callback.NotifyCallback;

public final class OrderOperateCallback extends NotifyCallback {
    public final ShopCartActivity activity;
    public final ReqOrderInputBean orderInput;

    public OrderOperateCallback(ShopCartActivity target, ReqOrderInputBean orderInput) {
        super(9);
        this.activity = target;
        this.orderInput = orderInput;
    }

    @Override
    public final void onSecondButtonClick() {
        // The bean is changed in place, so the caller's reference also carries the chosen operate
        // value afterwards.
        ReqOrderInputBean reqOrderInputBean = this.orderInput;
        reqOrderInputBean.operate = "1";
        this.activity.inputHelper.submitOrder(reqOrderInputBean);
    }

    @Override
    public final void onFirstButtonClick() {
        ReqOrderInputBean reqOrderInputBean = this.orderInput;
        reqOrderInputBean.operate = "0";
        this.activity.inputHelper.submitOrder(reqOrderInputBean);
    }
}
