/*
 * Lets the permission verify dialog drive SelfAuthorizationActivity by simulating user actions.
 * cancel clicks the cancel view; fillAndConfirm writes the password into the input field and then
 * clicks the OK button.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.self.dialog.SelfPermissionVerifyDialog;

public final class SelfAuthVerifyCallback implements SelfPermissionVerifyDialog.AuthVerifyCallback {
    public final SelfAuthorizationActivity activity;

    public SelfAuthVerifyCallback(SelfAuthorizationActivity selfAuthorizationActivity) {
        this.activity = selfAuthorizationActivity;
    }

    public final void cancel() {
        this.activity.tkTvCancel.performClick();
    }

    public final void fillAndConfirm(String pwd) {
        activity.inputEdit.setText(pwd);
        activity.okBt.performClick();
    }
}
