/*
 * Handles the confirm button of a notify dialog that turns printing off. It stores print_status
 * "0" in the app-wide ACache, shows the success tip through the main activity, and posts a
 * close_more_function event on the event bus.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.ui.window.EventBusHelper;
import callback.NotifyCallback;
import app.base.AppContextHolder;

public final class MainPrintCloseTask extends NotifyCallback {
    public final MainActivity activity;

    public MainPrintCloseTask(MainActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public final void onSecondButtonClick() {
        // The flag is written to the ACache of the application context, not the activity, so it
        // outlives this screen.
        ACache.get(AppContextHolder.appContext).put("print_status", "0");
        String message = AppUtils.getStringRes(R.string.tip_print_close_suc);
        activity.showTipPopup(0, message, false);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }

}
