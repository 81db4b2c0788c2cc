package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;

public final class ShopCartMoreListener extends android.support.v4.media.a_2 {
    public final ShopCartActivity activity;

    @Override
    public void k() {
        // The close_more_function event is posted before going to the order query list.
        MiscUtils.postEventMessage("close_more_function");
        activity.navigateTo(OrderQueryListActivity.class);
    }

    public ShopCartMoreListener(ShopCartActivity activity) {
        this.activity = activity;
    }
}
