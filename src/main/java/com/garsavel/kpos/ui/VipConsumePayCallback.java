/*
 * Handles the payment notice dialog at settlement, holding the pay details captured at
 * construction. Closing the dialog pays in full with an empty payType and no code. The second
 * button pays in full with the stored code, inputOperate and payType. The first button asks for
 * "vip_consume" authorization and hands this callback to VipChargeAction.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqFullPayBean;

/**
 * 会员消费结算支付回调
 */
public final class VipConsumePayCallback extends callback.NotifyCallback {
    public final SettlementActivity settlementActivity;
    public final String code, inputOperate, payType, amount, remark, notifyText;

    public VipConsumePayCallback(SettlementActivity activity, String code, String inputOperate,
                          String payType, String amount, String remark, String notifyText) {
        super(9);
        this.settlementActivity = activity;
        this.code = code;
        this.inputOperate = inputOperate;
        this.payType = payType;
        this.amount = amount;
        this.remark = remark;
        this.notifyText = notifyText;
    }

    @Override
    public void onBindView(View v) {
        // The F1 label with notifyText is applied only when the bound layout contains bt1_notify.
        com.garsavel.kpos.v2.view.TkTextView btnNotify = v.findViewById(R.id.bt1_notify);
        if (btnNotify != null) {
            btnNotify.updateContent("F1", notifyText);
        }
    }

    @Override
    public void onClose() {
        ExtraPayInfoBean extraPayInfoBean = new ExtraPayInfoBean();
        extraPayInfoBean.payType = "";
        settlementActivity.presenter.payFull(new ReqFullPayBean(), extraPayInfoBean);
    }

    @Override
    public void onSecondButtonClick() {
        ExtraPayInfoBean extraPayInfoBean = new ExtraPayInfoBean();
        extraPayInfoBean.code = code;
        extraPayInfoBean.inputOperate = inputOperate;
        extraPayInfoBean.payType = payType;
        settlementActivity.presenter.payFull(new ReqFullPayBean(), extraPayInfoBean);
    }

    @Override
    public void onFirstButtonClick() {
        ReqAuthBean reqAuthBean = new ReqAuthBean();
        reqAuthBean.type = "vip_consume";
        settlementActivity.authHelper.requestAuth(reqAuthBean, new VipChargeAction(this));
    }
}
