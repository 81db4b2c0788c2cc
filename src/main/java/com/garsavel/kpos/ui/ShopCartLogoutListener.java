/*
 * After authorization, sets exitType to "finish_to_login", passes "2" to the presenter's
 * handleLoginResult, then stores "1" under "ShowStatus" in the cache.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

public final class ShopCartLogoutListener extends AuthorizeListener {
    public final ShopCartActivity activity;

    @Override
    public void onAuthorized() {
        activity.exitType = "finish_to_login";
        activity.presenter.handleLoginResult("2");
        activity.cache.put("ShowStatus", "1");
    }

    public ShopCartLogoutListener(ShopCartActivity activity) {
        this.activity = activity;
    }
}
