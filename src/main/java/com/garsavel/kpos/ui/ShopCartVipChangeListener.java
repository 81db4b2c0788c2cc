package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import app.log.layout.MiscUtils;

public final class ShopCartVipChangeListener extends a_2 {
    public final ShopCartActivity outer;

    public ShopCartVipChangeListener(ShopCartActivity shopCartActivity) {
        this.outer = shopCartActivity;
    }

    @Override
    public final void k() {
        // The more-function panel is closed before the change-card screen opens.
        MiscUtils.postEventMessage("close_more_function");
        this.outer.navigateTo(VipChangeCardActivity.class);
    }
}
