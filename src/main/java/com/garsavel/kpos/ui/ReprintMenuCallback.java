/*
 * After authorization on the shop cart screen, posts a "close_more_function" event and then opens
 * the reprint screen, in that order.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import app.log.layout.MiscUtils;

public final class ReprintMenuCallback extends AuthorizeListener {
    public final ShopCartActivity activity;

    public ReprintMenuCallback(ShopCartActivity shopCartActivity) {
        this.activity = shopCartActivity;
    }

    @Override
    public final void onAuthorized() {
        MiscUtils.postEventMessage("close_more_function");
        this.activity.navigateTo(ReprintActivity.class);
    }
}
