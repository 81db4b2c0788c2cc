/*
 * First-button handler that submits a zero-amount settlement payment. It first records "2.10" as
 * the activity's jumpOperate, then sends a ReqPayBean with the same operate, amount "0", the
 * activity's scene and null extra info.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqPayBean;

import callback.NotifyCallback;

public final class SettlementZeroPayHandler extends NotifyCallback {

    public final SettlementActivity activity;

    public SettlementZeroPayHandler(SettlementActivity aty) {
        super(9);
        this.activity = aty;
    }

    @Override
    public void onFirstButtonClick() {
        activity.jumpOperate = "2.10";
        ReqPayBean payBean = new ReqPayBean();
        payBean.operate = "2.10";
        payBean.amount = "0";
        payBean.scene = activity.sceneCode;
        activity.submitPayRequest(payBean, null);
    }
}
