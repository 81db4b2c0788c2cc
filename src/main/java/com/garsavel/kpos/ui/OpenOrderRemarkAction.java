/*
 * Once authorization succeeds, opens the order remark screen from the shop cart and then posts a
 * "close_more_function_delayed" event on the event bus.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class OpenOrderRemarkAction extends AuthorizeListener {
    public OpenOrderRemarkAction(ShopCartActivity activity01) {
        super();
        activity = activity01;
    }

    public final ShopCartActivity activity;

    @Override
    public final void onAuthorized() {
        activity.navigateTo(OrderRemarkActivity.class);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
