package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import app.ui.window.EventBusHelper;

import com.welterex.common.basebean.EventBusMessageBean;

public final class MainActivityMoreFunctionCallback extends a_2 {
    public final MainActivity activity;

    public MainActivityMoreFunctionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void k() {
        // Navigation happens first, then the close request is posted. The message string must
        // match what subscribers compare against.
        activity.navigateTo(VipIncreaseDecreaseIntegralActivity.class);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
