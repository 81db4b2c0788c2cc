/*
 * Receives text results for the VIP charge search screen. A single text is handled on the UI
 * thread by a MultiTaskRunnable built with the activity, the text, "2" and 6. A message pair shows
 * only its message as an error tip.
 */
package com.garsavel.kpos.ui;

import app.text.TextCallback;
import cn.calmebex.yoyocore.utils.yoyo.MultiTaskRunnable;

public final class VipSearchCallback implements TextCallback {
    public final VipChargeSearchActivity activity;

    @Override // app.text.TextCallback
    public final void onText(String text) {
        VipChargeSearchActivity vipChargeSearchActivity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread; otherwise it posts
        // the task there.
        vipChargeSearchActivity.runOnUiThread(new MultiTaskRunnable(vipChargeSearchActivity, text, "2", 6));
    }

    public VipSearchCallback(VipChargeSearchActivity vipChargeSearchActivity) {
        this.activity = vipChargeSearchActivity;
    }

    @Override // app.text.TextCallback
    public final void onTextPair(String message, String detail) {
        this.activity.showErrorTip(message);
    }
}
