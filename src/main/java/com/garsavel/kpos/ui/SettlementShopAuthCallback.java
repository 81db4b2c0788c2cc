package com.garsavel.kpos.ui;

import app.auth.AuthCallback;

public final class SettlementShopAuthCallback extends AuthCallback {
    public final SettlementShopActivity activity;
    public final String value;

    public SettlementShopAuthCallback(SettlementShopActivity settlementShopActivity, String str) {
        super(9);
        this.activity = settlementShopActivity;
        this.value = str;
    }

    @Override // app.auth.AuthCallback
    public final void onAuthSuccess() {
        this.activity.presenter.saveSetting("200", this.value, "");
    }
}
