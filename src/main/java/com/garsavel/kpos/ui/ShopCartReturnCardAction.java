/*
 * After authorization succeeds, posts close_more_function to close the more-functions menu, then
 * navigates from the shop cart to the VIP card return screen.
 */
package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;
import auth.AuthorizeListener;

public final class ShopCartReturnCardAction extends AuthorizeListener {
    public final ShopCartActivity activity;

    public ShopCartReturnCardAction(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        MiscUtils.postEventMessage("close_more_function");
        activity.navigateTo(VipReturnCardActivity.class);
    }

}
