/*
 * Dialog callback for a settlement payment that needs a VIP decision. The constructor stores the
 * payment code, input operation, pay type, VIP data and button text. onBindView labels the first
 * button with the F1 key and tipText, and it skips the label if the dialog has no such button.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqFullPayBean;
import com.garsavel.kpos.v2.view.TkTextView;

import callback.NotifyCallback;

public final class SettlementPayCallback2 extends NotifyCallback {
    public final SettlementShopActivity activity;
    public final String code;
    public final String inputOperate;
    public final String payType;
    public final String vipNo;
    public final String vipClsNo;
    public final String tipText;

    @Override
    public final void onFirstButtonClick() {
        ReqAuthBean reqAuthBean = new ReqAuthBean();
        // Requests "vip_consume" authorization and hands the result to VipChargeClickAction, which
        // receives this callback and its stored values.
        reqAuthBean.type = "vip_consume";
        activity.authHelper.requestAuth(reqAuthBean, new VipChargeClickAction(this));
    }

    public SettlementPayCallback2(SettlementShopActivity settlementShopActivity, String code, String inputOperate, String payType, String vipNo, String vipClsNo, String tipText) {
        super(9);
        this.activity = settlementShopActivity;
        this.code = code;
        this.inputOperate = inputOperate;
        this.payType = payType;
        this.vipNo = vipNo;
        this.vipClsNo = vipClsNo;
        this.tipText = tipText;
    }

    @Override
    public final void onBindView(View view) {
        TkTextView tkTextView = (TkTextView) view.findViewById(R.id.bt1_notify);
        if (tkTextView != null) {
            tkTextView.updateContent("F1", this.tipText);
        }
    }

    @Override
    public final void onSecondButtonClick() {
        // Pays in full without that step. Only the code, input operation and pay type go into the
        // extra info, together with a new full-pay request.
        ExtraPayInfoBean extraPayInfoBean = new ExtraPayInfoBean();
        extraPayInfoBean.code = this.code;
        extraPayInfoBean.inputOperate = this.inputOperate;
        extraPayInfoBean.payType = this.payType;
        this.activity.presenter.payFull(new ReqFullPayBean(), extraPayInfoBean);
    }
}
