/*
 * On confirm in the take-out notify dialog, submits a change for this orderId through popupManager
 * with "4" and three empty strings. Cancel does nothing.
 */
package com.garsavel.kpos.ui;

import app.dialog2.TakeOutNotifyDialog;

public final class TakeOutCancelListener implements TakeOutNotifyDialog.TakeOutListener {

    public final TakeOutOrderDetailActivity activity;

    public TakeOutCancelListener(TakeOutOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.popupManager.submitChange(activity.orderId, "4", "", "", "");
    }

    @Override
    public void cancel() {

    }
}
