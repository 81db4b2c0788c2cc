/*
 * The first button of a prompt built with code 9 sends a pay request with operate "2.10", amount
 * "0" and the screen's scene, and records "2.10" in jumpOperate.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqPayBean;

import callback.NotifyCallback;

public final class SettlementShopTask extends NotifyCallback {
    public final SettlementShopActivity activity;

    @Override
    public void onFirstButtonClick() {
        activity.jumpOperate = "2.10";
        ReqPayBean payBean = new ReqPayBean();
        payBean.operate = "2.10";
        payBean.amount = "0";
        payBean.scene = activity.scene;
        activity.requestPay(payBean, null);
    }

    public SettlementShopTask(SettlementShopActivity activity) {
        super(9);
        this.activity = activity;
    }
}
