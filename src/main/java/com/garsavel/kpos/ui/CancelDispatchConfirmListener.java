package com.garsavel.kpos.ui;

import app.dialog2.TakeOutNotifyDialog;

/**
 * Confirmation on the order detail: The rider is called off; the order waits to be handed out again.
 */
public final class CancelDispatchConfirmListener implements TakeOutNotifyDialog.TakeOutListener {
    public final TakeOutOrderDetailActivity activity;

    public CancelDispatchConfirmListener(TakeOutOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.popupManager.submitChange(activity.orderId, "13", "", "", "");
    }

    @Override
    public final void cancel() {
    }
}
