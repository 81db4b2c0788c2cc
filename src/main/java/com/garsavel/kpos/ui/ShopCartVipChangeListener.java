/*
 * Once authorization succeeds, posts close_more_function first and then navigates from the cart to
 * VipChangeCardActivity.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import app.log.layout.MiscUtils;

public final class ShopCartVipChangeListener extends AuthorizeListener {
    public final ShopCartActivity outer;

    public ShopCartVipChangeListener(ShopCartActivity shopCartActivity) {
        this.outer = shopCartActivity;
    }

    @Override
    public final void onAuthorized() {
        MiscUtils.postEventMessage("close_more_function");
        this.outer.navigateTo(VipChangeCardActivity.class);
    }
}
