/*
 * Second-button handler of a shop-cart notify dialog: it sets exitType to "finish_exit" before
 * passing "0" to the presenter's handleLoginResult, so the new value is already in place when that
 * call runs.
 */
package com.garsavel.kpos.ui;

import callback.NotifyCallback;

public final class ShopCartCheckoutListener extends NotifyCallback {
    public final ShopCartActivity activity;

    public ShopCartCheckoutListener(ShopCartActivity shopCartActivity) {
        super(9);
        this.activity = shopCartActivity;
    }

    @Override
    public final void onSecondButtonClick() {
        this.activity.exitType = "finish_exit";
        this.activity.presenter.handleLoginResult("0");
    }
}
