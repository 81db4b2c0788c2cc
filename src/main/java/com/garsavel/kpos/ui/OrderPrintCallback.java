package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;
import auth.AuthorizeListener;

/**
 * Reprinting a previous order from the cart screen: once authorized, the more-function panel
 * closes and the reprint page opens.
 */
public final class OrderPrintCallback extends AuthorizeListener {
    public final ShopCartActivity activity;

    public OrderPrintCallback(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        MiscUtils.postEventMessage("close_more_function");
        activity.navigateTo(ReprintActivity.class);
    }
}
