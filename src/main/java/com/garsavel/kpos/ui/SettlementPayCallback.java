/*
 * Two-button handler built for SettlementActivity with a PayBean, passing 9 to NotifyCallback. The
 * second button opens ElectronicZeroStorageActivity with the PayBean as the "Electronic" extra and
 * waits for a result under request code 10095. The first button submits a ReqPayBean with operate
 * "700" and the activity's sceneCode.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;

import callback.NotifyCallback;

public final class SettlementPayCallback extends NotifyCallback {
    public final SettlementActivity activity;
    public final PayBean payBean;

    public SettlementPayCallback(SettlementActivity activity, PayBean payBean) {
        super(9);
        this.activity = activity;
        this.payBean = payBean;
    }

    @Override
    public final void onSecondButtonClick() {
        // The Intent uses activity.activity as its context, but the result returns to
        // SettlementActivity through its own startActivityForResult.
        final Intent intent = new Intent(activity.activity, ElectronicZeroStorageActivity.class);
        intent.putExtra("Electronic", payBean);
        activity.startActivityForResult(intent, 10095);
    }

    @Override
    public final void onFirstButtonClick() {
        ReqPayBean reqPayBean = new ReqPayBean();
        reqPayBean.operate = "700";
        reqPayBean.scene = activity.sceneCode;

        activity.submitPayRequest(reqPayBean, null);
    }
}
