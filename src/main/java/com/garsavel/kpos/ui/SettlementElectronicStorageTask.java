/*
 * Two-button dialog callback during settlement: the first button opens the electronic zero storage
 * screen with the pay bean, and the second sends a pay request with operate code 700 for the
 * current scene.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;

import callback.NotifyCallback;

public final class SettlementElectronicStorageTask extends NotifyCallback {
    public SettlementElectronicStorageTask(SettlementShopActivity settlementActivity, PayBean payBean) {
        super(9);
        this.settlementActivity = settlementActivity;
        this.payBean = payBean;
    }

    public final SettlementShopActivity settlementActivity;

    public final PayBean payBean;

    @Override
    public void onSecondButtonClick() {
        ReqPayBean reqPayBean = new ReqPayBean();
        reqPayBean.operate = "700";
        reqPayBean.scene = settlementActivity.scene;
        // requestPay gets null as its second argument on this path.
        settlementActivity.requestPay(reqPayBean, null);

    }

    @Override
    public void onFirstButtonClick() {
        Intent intent = new Intent(settlementActivity.activity, ElectronicZeroStorageActivity.class);
        intent.putExtra("Electronic", payBean);
        // The screen is started for result with request code 10095, so the activity's result
        // handling must check for that code.
        settlementActivity.startActivityForResult(intent, 10095);
    }
}
