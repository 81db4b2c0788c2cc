/*
 * Dialog callback for a payment child entry: the first button requests operate 801 for the current
 * scene, and the second asks the activity to show the repay dialog for the stored pay child.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;

import callback.NotifyCallback;

public final class SettlementPayChildAction extends NotifyCallback {
    public SettlementPayChildAction(SettlementShopActivity settlementShopActivity, PayBean.PayChildBean payChildBean) {
        super(9);
        this.activity = settlementShopActivity;
        this.payChild = payChildBean;
    }

    public final SettlementShopActivity activity;

    public final PayBean.PayChildBean payChild;

    @Override
    public void onFirstButtonClick() {
        SettlementShopActivity settlementShopActivity = this.activity;
        // The request is skipped while strongDialog exists and is showing, so no second request
        // goes out behind an open dialog.
        if (settlementShopActivity.strongDialog != null) {
            if (settlementShopActivity.strongDialog.isShowing()) {
                return;
            }
        }
        ReqPayBean reqPayBean = new ReqPayBean();
        reqPayBean.operate = "801";
        reqPayBean.scene = settlementShopActivity.scene;
        settlementShopActivity.requestPay(reqPayBean, null);
    }

    @Override
    public void onSecondButtonClick() {
        activity.showRepayDialog(payChild);
    }
}
