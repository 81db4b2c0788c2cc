package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;

/**
 * Starts the VIP register screen first, then posts close_more_function_delayed so the
 * more-function panel closes.
 */
public final class MoreFunctionCloseAction extends android.support.v4.media.a_2 {
    public final ShopCartActivity shopCartActivity;

    public MoreFunctionCloseAction(ShopCartActivity target) {
        this.shopCartActivity = target;
    }

    @Override
    public final void k() {
        VipRegisterActivity.startWithCode("2", this.shopCartActivity.activity, "", 1);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
