package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;

public final class MainActivityMenuListener extends android.support.v4.media.a_2 {

    public MainActivityMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void k() {
        // Navigation happens first. The close_more_function event is posted after it.
        activity.navigateTo(VipChangeCardActivity.class);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }

    public final MainActivity activity;
}
