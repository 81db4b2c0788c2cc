package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.RespAlipayBean;

import com.garsavel.kpos.utils.AlipayPayCallback;

public final class ShopAlipayCallback implements AlipayPayCallback {
    public final SettlementShopActivity settlementShopActivity;
    public final String payTitle;

    public ShopAlipayCallback(SettlementShopActivity activity, String title) {
        super();
        this.settlementShopActivity = activity;
        this.payTitle = title;
    }

    @Override
    public final void onPayResult(RespAlipayBean result) {
        // Re-enables canPay and records jumpOperate before the follow-up pay request.
        this.settlementShopActivity.canPay = true;
        this.settlementShopActivity.jumpOperate = "2";
        ReqPayBean bean = new ReqPayBean();
        bean.operate = "2";
        // The follow-up request carries the barcode from the result with amount "0"; result.data
        // must not be null.
        bean.code = result.data.barCode;
        bean.amount = "0";
        bean.scene = this.settlementShopActivity.scene;
        this.settlementShopActivity.requestPay(bean, null);
    }

    @Override
    public final void onStart() {
        // The waiting screen shows the title given at construction.
        PayWaitingActivity.start2(this.settlementShopActivity.activity, this.payTitle, "2.1", null);
    }
}
