package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.RespAlipayBean;

/** 支付宝回调：开始时打开支付等待页，拿到结果后以 barCode 提交支付 */
public final class AlipayPayCallback implements com.garsavel.kpos.utils.AlipayPayCallback {

    public final SettlementActivity activity;
    public final String orderNo;

    public AlipayPayCallback(SettlementActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onStart() {
        // The waiting page is opened with a null callback.
        PayWaitingActivity.start2(activity.activity, orderNo, "2.1", null);
    }

    @Override
    public void onPayResult(RespAlipayBean respAlipayBean) {
        // The activity state is updated before submitting the payment.
        activity.readyForInput = true;
        activity.jumpOperate = "2";
        ReqPayBean payBean = new ReqPayBean();
        payBean.operate = "2";
        // The barCode from the result is submitted as the pay code, with amount "0".
        // respAlipayBean.data must be non-null.
        payBean.code = respAlipayBean.data.barCode;
        payBean.amount = "0";
        payBean.scene = activity.sceneCode;
        activity.submitPayRequest(payBean, null);
    }
}
