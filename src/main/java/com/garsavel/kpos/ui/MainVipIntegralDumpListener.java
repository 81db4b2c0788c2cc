package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;

public final class MainVipIntegralDumpListener extends a_2 {
    public final MainActivity outer;

    public MainVipIntegralDumpListener(MainActivity mainActivity) {
        this.outer = mainActivity;
    }

    @Override
    public final void k() {
        this.outer.navigateTo(VipIntegralDumpActivity.class);
        // After navigation starts, asks subscribers to close the more-function panel, using the
        // delayed close message.
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
