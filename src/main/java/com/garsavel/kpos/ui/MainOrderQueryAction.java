package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;

public final class MainOrderQueryAction extends android.support.v4.media.a_2 {
    public final MainActivity activity;

    public MainOrderQueryAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k() {
        // Unlike the shift actions, this posts the immediate close rather than the delayed one.
        activity.navigateTo(OrderQueryListActivity.class);
        //关闭扩展页面
        EventBusHelper.post(new EventBusMessageBean("close_more_function"));
    }
}
