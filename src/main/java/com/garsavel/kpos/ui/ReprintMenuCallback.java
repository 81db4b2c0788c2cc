package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import app.log.layout.MiscUtils;

public final class ReprintMenuCallback extends a_2 {
    public final ShopCartActivity activity;

    public ReprintMenuCallback(ShopCartActivity shopCartActivity) {
        this.activity = shopCartActivity;
    }

    @Override // android.support.v4.media.a_2
    public final void k() {
        // The close event for the more-function menu is posted before navigating to the reprint
        // screen.
        MiscUtils.postEventMessage("close_more_function");
        this.activity.navigateTo(ReprintActivity.class);
    }
}
