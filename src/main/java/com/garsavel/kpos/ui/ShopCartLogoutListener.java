package com.garsavel.kpos.ui;

public final class ShopCartLogoutListener extends android.support.v4.media.a_2 {
    public final ShopCartActivity activity;

    @Override
    public void k() {
        // exitType is set before logout starts. ShowStatus is cached as "1" afterwards.
        activity.exitType = "finish_to_login";
        activity.presenter.logout("2");
        activity.cache.put("ShowStatus", "1");
    }

    public ShopCartLogoutListener(ShopCartActivity activity) {
        this.activity = activity;
    }
}
