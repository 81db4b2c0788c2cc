/*
 * Text callback for member input with a date: plain text refreshes the input view's state and runs
 * an AiBackgroundTask with that text on the UI thread, while a message pair shows the message as
 * an error tip.
 */
package com.garsavel.kpos.ui;

import app.text.TextCallback;
import app.ai2.AiBackgroundTask;

public final class VipInputDateListener implements TextCallback {
    public VipInputDateListener(VipInputWithDateActivity vipInputWithDateActivity) {
        this.activity = vipInputWithDateActivity;
    }

    public final VipInputWithDateActivity activity;

    @Override
    public void onText(String text) {
        VipInputWithDateActivity vipInputWithDateActivity = this.activity;
        vipInputWithDateActivity.ibvVipInput.refreshState();
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts
        // it.
        vipInputWithDateActivity.runOnUiThread(new AiBackgroundTask(vipInputWithDateActivity, text, "2", 8));
    }

    @Override
    public void onTextPair(String message, String tag) {
        activity.showErrorTip(message);
    }
}
