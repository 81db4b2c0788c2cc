/*
 * Dialog callback on the shop cart. On the second button it marks the exit type as "finish_exit"
 * and calls presenter.handleLoginResult("0").
 */
package com.garsavel.kpos.ui;

import callback.NotifyCallback;

public final class ShopCartExitCallback extends NotifyCallback {

    public final ShopCartActivity shopCartActivity;

    public ShopCartExitCallback(ShopCartActivity shopCartActivity) {
        super(9);
        this.shopCartActivity = shopCartActivity;
    }

    @Override
    public void onSecondButtonClick() {
        // exitType is set before the presenter call, so it is already in place when
        // handleLoginResult runs.
        shopCartActivity.exitType = "finish_exit";
        shopCartActivity.presenter.handleLoginResult("0");
    }
}
