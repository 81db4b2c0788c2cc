package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.RespAlipayBean;
import com.garsavel.kpos.utils.AppUtils;

import app.log.layout.MiscUtils;

/** 支付宝回调：开始时打开支付等待页，拿到结果后以 barCode 提交支付；失败时关闭等待页并提示 */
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
        // A failed result has no data: the waiting page closes and its message shows as a failed pay.
        if (!"0".equals(respAlipayBean.code)) {
            MiscUtils.postEventMessage("pay_waiting_close");
            activity.showFailNotify(AppUtils.getStringRes(R.string.label_pay_fail), respAlipayBean.msg);
            return;
        }
        ReqPayBean payBean = new ReqPayBean();
        payBean.operate = "2";
        // The barCode from the result is submitted as the pay code, with amount "0".
        // A successful result always carries data.
        payBean.code = respAlipayBean.data.barCode;
        payBean.amount = "0";
        payBean.scene = activity.sceneCode;
        activity.submitPayRequest(payBean, null);
    }
}
