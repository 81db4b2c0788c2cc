package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.RespAlipayBean;

import com.garsavel.kpos.utils.AlipayPayCallback;
import com.garsavel.kpos.utils.AppUtils;

import app.log.layout.MiscUtils;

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
        // A failed result has no data: the waiting page closes and its message shows as a failed pay.
        if (!"0".equals(result.code)) {
            MiscUtils.postEvent("pay_waiting_close");
            this.settlementShopActivity.showPayFailTip(AppUtils.getStringRes(R.string.label_pay_fail), result.msg);
            return;
        }
        ReqPayBean bean = new ReqPayBean();
        bean.operate = "2";
        // The follow-up request carries the barcode from the result with amount "0"; a successful
        // result always carries data.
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
