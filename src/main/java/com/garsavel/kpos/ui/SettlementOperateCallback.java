/*
 * Settlement dialog callback that sends the same order-input request whichever button is pressed,
 * differing only in operate: "0" for the first button and "1" for the second.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqOrderInputBean;

import callback.NotifyCallback;

public final class SettlementOperateCallback extends NotifyCallback {
    public final SettlementShopActivity activity;
    public final ReqOrderInputBean bean;

    public SettlementOperateCallback(SettlementShopActivity settlementShopActivity, ReqOrderInputBean reqOrderInputBean) {
        super(9);
        this.activity = settlementShopActivity;
        this.bean = reqOrderInputBean;
    }

    @Override
    public final void onSecondButtonClick() {
        // The shared bean is changed in place, so operate keeps the value of the last button
        // pressed.
        this.bean.operate = "1";
        this.activity.presenter.inputOrderWithoutReceived(this.bean);
    }

    @Override
    public final void onFirstButtonClick() {
        this.bean.operate = "0";
        this.activity.presenter.inputOrderWithoutReceived(this.bean);
    }
}
