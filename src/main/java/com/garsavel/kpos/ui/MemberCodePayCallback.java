package com.garsavel.kpos.ui;

import callback.NotifyCallback;

import com.garsavel.kpos.utils.PayResultHandler;

/**
 * The member one-code pay reminder of the cart screen: confirming goes on to payment with the
 * order's pay type, cancelling starts the pay flow with operate "2.9".
 */
public final class MemberCodePayCallback extends NotifyCallback {
    public final ShopCartActivity activity;
    public final String payType;

    public MemberCodePayCallback(ShopCartActivity activity, String payType) {
        super(9);
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public final void onSecondButtonClick() {
        activity.handleVipPay(payType);
    }

    @Override
    public final void onFirstButtonClick() {
        PayResultHandler.getInstance(activity).startPayWithOperate("2.9");
    }
}
