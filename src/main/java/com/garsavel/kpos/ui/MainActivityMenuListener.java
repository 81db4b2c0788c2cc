/*
 * Runs after authorization succeeds from the main screen's menu: it opens the VIP change-card
 * screen and then posts a close_more_function event on the event bus.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class MainActivityMenuListener extends AuthorizeListener {

    public MainActivityMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        activity.navigateTo(VipChangeCardActivity.class);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }

    public final MainActivity activity;
}
