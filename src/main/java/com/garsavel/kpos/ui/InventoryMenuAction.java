/*
 * Runs once authorization succeeds. It opens the inventory list screen from the main activity,
 * then posts a close_more_function message on the event bus.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class InventoryMenuAction extends AuthorizeListener {
    public final MainActivity mainActivity;

    @Override
    public final void onAuthorized() {
        mainActivity.activity.startActivity(new Intent(mainActivity.activity, InventoryListActivity.class));
        EventBusHelper.postEvent(new EventBusMessageBean("close_more_function"));
    }

    public InventoryMenuAction(MainActivity activity) {
        super();
        this.mainActivity = activity;
    }
}
