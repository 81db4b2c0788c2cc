/*
 * Shows text results on the VIP charge screen. A single message is posted to the UI thread as a
 * MultiActionRunnable built with 9. A message pair is shown in a tip popup.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;

import com.garsavel.kpos.fragment.MultiActionRunnable;

import app.text.TextCallback;

public final class VipChargeListener implements TextCallback {

    public VipChargeListener(VipChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onText(String message) {
        Activity activity = this.activity;
        activity.runOnUiThread(new MultiActionRunnable(9, activity, message));
    }

    @Override
    public final void onTextPair(String message, String tag) {
        // Only message is shown. tag is ignored.
        activity.showTipPopup(0, message, false);
    }

    public final VipChargeActivity activity;
}
