/*
 * Receives text results for VipInputActivity. An error pair shows only its code as the error tip.
 * A text result refreshes the input view, then runs an AiBackgroundTask with that text on the UI
 * thread.
 */
package com.garsavel.kpos.ui;

import app.text.TextCallback;
import app.ai2.AiBackgroundTask;

public final class VipInputCallback2 implements TextCallback {
    public final VipInputActivity activity;

    public VipInputCallback2(VipInputActivity vipInputActivity) {
        this.activity = vipInputActivity;
    }

    @Override
    public final void onTextPair(String code, String error) {
        this.activity.showErrorTip(code);
    }

    @Override
    public final void onText(String text) {
        VipInputActivity activity = this.activity;
        activity.ibvVipInput.refreshState();
        activity.runOnUiThread(new AiBackgroundTask(activity, text, "2", 7));
    }
}
