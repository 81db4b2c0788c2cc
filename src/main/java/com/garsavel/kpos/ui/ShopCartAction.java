/*
 * On the notify's first button, checks overlay permission, logs out with code "3", then posts
 * "close_more_function". The event goes out after logout has been called.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import callback.NotifyCallback;

public final class ShopCartAction extends NotifyCallback {
    public final ShopCartActivity activity;

    public ShopCartAction(ShopCartActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public final void onFirstButtonClick() {
        activity.checkOverlayPermission();
        activity.onLogout("3");
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }
}
