/*
 * After authorization, posts the "close_more_function" event message and then opens the order
 * query list through navigateTo.
 */
package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;
import auth.AuthorizeListener;

public final class ShopCartMoreListener extends AuthorizeListener {
    public final ShopCartActivity activity;

    @Override
    public void onAuthorized() {
        MiscUtils.postEventMessage("close_more_function");
        activity.navigateTo(OrderQueryListActivity.class);
    }

    public ShopCartMoreListener(ShopCartActivity activity) {
        this.activity = activity;
    }
}
