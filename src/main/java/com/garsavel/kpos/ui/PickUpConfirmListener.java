package com.garsavel.kpos.ui;

import app.dialog2.TakeOutNotifyDialog;

/**
 * Confirmation on the order detail: The customer collected the order in store.
 */
public final class PickUpConfirmListener implements TakeOutNotifyDialog.TakeOutListener {
    public final TakeOutOrderDetailActivity activity;

    public PickUpConfirmListener(TakeOutOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.popupManager.submitChange(activity.orderId, "12", "", "", "");
    }

    @Override
    public final void cancel() {
    }
}
