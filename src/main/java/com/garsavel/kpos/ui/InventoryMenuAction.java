package com.garsavel.kpos.ui;

import android.content.Intent;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;

public final class InventoryMenuAction extends android.support.v4.media.a_2 {
    public final MainActivity mainActivity;

    /**
     * Starts the inventory list from the host activity, then posts close_more_function on the
     * event bus.
     */
    @Override
    public final void k() {
        mainActivity.activity.startActivity(new Intent(mainActivity.activity, InventoryListActivity.class));
        EventBusHelper.postEvent(new EventBusMessageBean("close_more_function"));
    }

    public InventoryMenuAction(MainActivity activity) {
        super();
        this.mainActivity = activity;
    }
}
