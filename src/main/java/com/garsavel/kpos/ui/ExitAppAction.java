/*
 * On the dialog's second button, sets the main screen's currentType to "finish_exit" and then asks
 * it to exit with "0".
 */
package com.garsavel.kpos.ui;

import callback.NotifyCallback;

/** 退出应用确认回调：设置 currentType="finish_exit" 后调用 activity.requestExit("0") */
public final class ExitAppAction extends NotifyCallback {

    public final MainActivity activity;

    public ExitAppAction(MainActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onSecondButtonClick() {
        activity.currentType = "finish_exit";
        activity.requestExit("0");
    }
}
