package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqFullPayBean;
import com.garsavel.kpos.v2.view.TkTextView;

import callback.NotifyCallback;

/**
 * Notify-dialog callback for a settlement payment. It holds the values captured when the dialog
 * was built.
 */
public final class SettlementPayCallback2 extends NotifyCallback {
    public final SettlementShopActivity activity;
    public final String code;
    public final String inputOperate;
    public final String payType;
    public final String operator;
    public final String remark;
    public final String tipText;

    @Override
    public final void onFirstButtonClick() {
        ReqAuthBean reqAuthBean = new ReqAuthBean();
        reqAuthBean.type = "vip_consume";
        // The authorization request is of type "vip_consume". Its handler receives this callback
        // and, through it, the captured fields.
        activity.authHelper.requestAuth(reqAuthBean, new VipChargeClickAction(this));
    }

    public SettlementPayCallback2(SettlementShopActivity settlementShopActivity, String str, String str2, String str3, String str4, String str5, String str6) {
        super(9);
        this.activity = settlementShopActivity;
        this.code = str;
        this.inputOperate = str2;
        this.payType = str3;
        this.operator = str4;
        this.remark = str5;
        this.tipText = str6;
    }

    @Override
    public final void onBindView(View view) {
        TkTextView tkTextView = (TkTextView) view.findViewById(R.id.bt1_notify);
        if (tkTextView != null) {
            // Labels the first dialog button with "F1" and tipText, only when the layout contains
            // that button.
            tkTextView.updateContent("F1", this.tipText);
        }
    }

    @Override
    public final void onSecondButtonClick() {
        // Only code, input operation and pay type go into the extra info. They are passed with a
        // new, empty full-pay request.
        ExtraPayInfoBean extraPayInfoBean = new ExtraPayInfoBean();
        String str = this.code;
        extraPayInfoBean.code = str;
        extraPayInfoBean.inputOperate = this.inputOperate;
        extraPayInfoBean.payType = this.payType;
        this.activity.presenter.payFull(new ReqFullPayBean(), extraPayInfoBean);
    }
}
