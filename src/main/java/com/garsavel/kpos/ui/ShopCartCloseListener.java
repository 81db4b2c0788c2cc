/*
 * Once authorization succeeds, posts a "close_more_function" event message and then opens
 * InvoiceSelectActivity from the shop-cart screen.
 */
package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;
import auth.AuthorizeListener;

public final class ShopCartCloseListener extends AuthorizeListener {
    public final ShopCartActivity activity;

    public ShopCartCloseListener(ShopCartActivity shopCartActivity) {
        this.activity = shopCartActivity;
    }

    @Override
    public final void onAuthorized() {
        MiscUtils.postEventMessage("close_more_function");
        this.activity.navigateTo(InvoiceSelectActivity.class);
    }
}
