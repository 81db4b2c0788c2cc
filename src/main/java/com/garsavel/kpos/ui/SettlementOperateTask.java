/*
 * Dialog callback for settlement that submits the same order input bean for either button, with
 * operate set to "1" for the first and "0" for the second.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqOrderInputBean;

import callback.NotifyCallback;

/**
 * 结算页弹窗回调 — 按所选按钮设置 operate 后提交订单输入。
 */
public final class SettlementOperateTask extends NotifyCallback {
    private final SettlementActivity activity;
    /**
     * The bean is changed in place, so the operate value set here is what inputOrderCode receives.
     */
    private final ReqOrderInputBean bean;

    public SettlementOperateTask(SettlementActivity activity, ReqOrderInputBean bean) {
        super(9);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSecondButtonClick() {
        bean.operate = "0";
        activity.presenter.inputOrderCode(bean);
    }

    @Override
    public void onFirstButtonClick() {
        bean.operate = "1";
        activity.presenter.inputOrderCode(bean);
    }
}
