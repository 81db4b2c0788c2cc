/*
 * Once authorization passes, opens the order remark screen from the main activity. It then posts
 * close_more_function_delayed on the event bus.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import com.welterex.common.basebean.EventBusMessageBean;
import app.ui.window.EventBusHelper;

public final class MainOpenRemarkListener extends AuthorizeListener {
    public final MainActivity activity;

    public MainOpenRemarkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        MainActivity mainActivity = this.activity;
        mainActivity.navigateTo(OrderRemarkActivity.class);
        // The close event is posted after navigation has been started.
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
