/*
 * Runs once authorization succeeds from the main screen's more-functions menu. It opens the VIP
 * card return screen and posts "close_more_function" so the menu closes.
 */
package com.garsavel.kpos.ui;

import app.ui.window.EventBusHelper;
import com.welterex.common.basebean.EventBusMessageBean;
import auth.AuthorizeListener;

public final class MainMoreFunctionCallback extends AuthorizeListener {
    public final MainActivity activity;

    @Override
    public final void onAuthorized() {
        activity.navigateTo(VipReturnCardActivity.class);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }

    public MainMoreFunctionCallback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }
}
