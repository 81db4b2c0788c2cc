package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;

public final class ShopCartCloseListener extends android.support.v4.media.a_2 {
    public final ShopCartActivity activity;

    public ShopCartCloseListener(ShopCartActivity shopCartActivity) {
        this.activity = shopCartActivity;
    }

    @Override
    public final void k() {
        // The event is posted before navigating.
        MiscUtils.postEventMessage("close_more_function");
        this.activity.navigateTo(InvoiceSelectActivity.class);
    }
}
