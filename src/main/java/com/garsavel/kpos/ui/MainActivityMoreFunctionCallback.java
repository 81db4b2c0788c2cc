/*
 * After authorization succeeds, opens VipIncreaseDecreaseIntegralActivity from MainActivity and
 * posts a "close_more_function_delayed" event on the event bus.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import app.ui.window.EventBusHelper;

import com.welterex.common.basebean.EventBusMessageBean;

public final class MainActivityMoreFunctionCallback extends AuthorizeListener {
    public final MainActivity activity;

    public MainActivityMoreFunctionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        activity.navigateTo(VipIncreaseDecreaseIntegralActivity.class);
        // The close event goes out only after navigateTo has returned.
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
