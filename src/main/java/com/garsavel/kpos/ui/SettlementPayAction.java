/*
 * Handles notify buttons during settlement payment. Closing the notify sends a "801" pay request,
 * and the second button reopens the repayment notice for the held PayBean.PayChildBean.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;

import callback.NotifyCallback;

public final class SettlementPayAction extends NotifyCallback {
    public final SettlementActivity activity;
    public final PayBean.PayChildBean bean;

    public SettlementPayAction(SettlementActivity activity, PayBean.PayChildBean bean) {
        super(9);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onClose() {
        // While strongNotifyDialog is showing, closing sends no request.
        if (activity.strongNotifyDialog != null && activity.strongNotifyDialog.isShowing()) {
            return;
        }
        ReqPayBean payBean = new ReqPayBean();
        payBean.operate = "801";
        payBean.scene = activity.sceneCode;
        // The request carries the activity's sceneCode, with null as the second argument.
        activity.submitPayRequest(payBean, null);
    }

    @Override
    public final void onSecondButtonClick() {
        activity.showRepaymentNotify(bean);
    }
}
