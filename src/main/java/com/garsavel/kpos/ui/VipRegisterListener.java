/*
 * Maps the two status outcomes of the VIP registration screen. onDone finishes the activity, and
 * onCancel submits the registration.
 */
package com.garsavel.kpos.ui;

import app.text.StatusCallback;

public final class VipRegisterListener implements StatusCallback {
    public final VipRegisterActivity activity;

    public VipRegisterListener(VipRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        activity.finishSafely();
    }

    @Override
    public final void onCancel() {
        activity.submitRegistration();
    }

}
