/*
 * Answers the take-out notice dialog on the order detail screen. Cancelling does nothing, and
 * confirming submits a change with code "11" for the screen's order id, leaving the other three
 * fields empty.
 */
package com.garsavel.kpos.ui;

import app.dialog2.TakeOutNotifyDialog;

public final class TakeOutCancelListener2 implements TakeOutNotifyDialog.TakeOutListener {
    public final TakeOutOrderDetailActivity activity;

    public TakeOutCancelListener2(TakeOutOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onConfirm() {
        activity.popupManager.submitChange(activity.orderId, "11", "", "", "");
    }
}
