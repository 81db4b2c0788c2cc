package com.garsavel.kpos.ui;

import app.dialog2.TakeOutNotifyDialog;

/**
 * Confirmation on the order detail: The rider delivered the order.
 */
public final class DeliveredConfirmListener implements TakeOutNotifyDialog.TakeOutListener {
    public final TakeOutOrderDetailActivity activity;

    public DeliveredConfirmListener(TakeOutOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.popupManager.submitChange(activity.orderId, "5", "", "", "");
    }

    @Override
    public final void cancel() {
    }
}
