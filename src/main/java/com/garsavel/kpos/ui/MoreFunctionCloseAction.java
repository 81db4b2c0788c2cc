/*
 * Once authorization passes on the shopping cart screen, opens VipRegisterActivity with code "2",
 * an empty string and 1. It then posts a close_more_function_delayed event on the event bus.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class MoreFunctionCloseAction extends AuthorizeListener {
    public final ShopCartActivity shopCartActivity;

    public MoreFunctionCloseAction(ShopCartActivity target) {
        this.shopCartActivity = target;
    }

    @Override
    public final void onAuthorized() {
        VipRegisterActivity.startWithCode("2", this.shopCartActivity.activity, "", 1);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
