/*
 * Two-button notify callback for the shop cart that holds a code. The second button pays with that
 * code through handleVipPay. The first button sets aiCallPending and then starts a payment with
 * operate "2.9".
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.utils.PayResultHandler;

import callback.NotifyCallback;

public final class ShopCartCallback extends NotifyCallback {

    public final ShopCartActivity activity;
    public final String code;

    public ShopCartCallback(ShopCartActivity activity, String code) {
        super(9);
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onSecondButtonClick() {
        this.activity.handleVipPay(this.code);
    }

    @Override
    public final void onFirstButtonClick() {
        // The flag is already true by the time the payment handler starts.
        activity.aiCallPending = true;
        PayResultHandler.getInstance(activity.activity).startPayWithOperate("2.9");
    }

}
