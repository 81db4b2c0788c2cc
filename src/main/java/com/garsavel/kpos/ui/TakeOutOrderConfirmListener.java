/*
 * Take-out dialog listener: confirming submits a change for the current order through the popup
 * manager with code "5" and empty remaining fields, and cancelling does nothing.
 */
package com.garsavel.kpos.ui;

import app.dialog2.TakeOutNotifyDialog;

public final class TakeOutOrderConfirmListener implements TakeOutNotifyDialog.TakeOutListener {
    public TakeOutOrderConfirmListener(TakeOutOrderDetailActivity activity) {
        this.activity = activity;
    }

    public final TakeOutOrderDetailActivity activity;

    @Override
    public final void cancel() {}

    @Override
    public final void onConfirm() {
        activity.popupManager.submitChange(activity.orderId, "5", "", "", "");
    }
}
