package com.garsavel.kpos.ui;

import app.ui.window.EventBusHelper;
import com.welterex.common.basebean.EventBusMessageBean;

public final class MainMoreFunctionCallback extends android.support.v4.media.a_2 {
    public final MainActivity activity;

    @Override
    public final void k() {
        // Opens the VIP return card screen first, then posts the message that closes the
        // more-functions panel.
        activity.navigateTo(VipReturnCardActivity.class);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }

    public MainMoreFunctionCallback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }
}
