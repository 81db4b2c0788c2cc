/*
 * When the notification's second button is pressed, calls the settlement shop presenter's
 * confirmPayment with "200", the value stored at construction, and an empty string.
 */
package com.garsavel.kpos.ui;

import callback.NotifyCallback;

public final class SettlementShopAuthCallback extends NotifyCallback {
    public final SettlementShopActivity activity;
    public final String value;

    public SettlementShopAuthCallback(SettlementShopActivity settlementShopActivity, String value) {
        super(9);
        this.activity = settlementShopActivity;
        this.value = value;
    }

    @Override
    public final void onSecondButtonClick() {
        this.activity.presenter.confirmPayment("200", this.value, "");
    }
}
