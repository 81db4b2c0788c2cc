/*
 * Maps status callbacks on the POS code screen: onDone finishes the activity through finishSafely,
 * while onCancel calls submitPosCode.
 */
package com.garsavel.kpos.ui;

import app.text.StatusCallback;

public final class ModifyPosCodeListener implements StatusCallback {
    public final ModifyPosCodeActivity activity;

    @Override
    public void onDone() {
        activity.finishSafely();
    }

    @Override
    public void onCancel() {
        activity.submitPosCode();
    }

    public ModifyPosCodeListener(ModifyPosCodeActivity activity) {
        this.activity = activity;
    }
}
