package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;

public final class ShopCartReturnCardAction extends android.support.v4.media.a_2 {
    public final ShopCartActivity activity;

    public ShopCartReturnCardAction(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void k() {
        // Posts the event that closes the more-functions panel before opening the return-card
        // screen.
        MiscUtils.postEventMessage("close_more_function");
        activity.navigateTo(VipReturnCardActivity.class);
    }

}
