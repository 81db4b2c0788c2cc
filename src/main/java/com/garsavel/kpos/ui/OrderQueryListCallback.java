/*
 * Passes text results to OrderQueryListActivity on the UI thread through a UiDispatchTask, and
 * shows the first string of an error pair in a tip popup.
 */
package com.garsavel.kpos.ui;

import app.ai2.UiDispatchTask;
import app.text.TextCallback;

public final class OrderQueryListCallback implements TextCallback {
    public final OrderQueryListActivity activity;

    public OrderQueryListCallback(OrderQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onText(String text) {
        activity.runOnUiThread(new UiDispatchTask(12, activity, text));
    }

    @Override
    public final void onTextPair(String mode, String text) {
        // Only the first argument is shown; the second string is ignored.
        activity.showTipPopup(0, mode, false);
    }
}
