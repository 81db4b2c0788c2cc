/*
 * Passes results of the self authorization verify dialog into AuthorizationActivity's form. Cancel
 * replays a click on the activity's cancel view. Success clears all three fields, stores the
 * returned code as inputMode and refreshes the mode. fillAndConfirm writes the fields and then
 * clicks okBt, so the activity's own confirm handling runs.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.self.dialog.SelfAuthVerifyDialog;

public final class AuthorizationVerifyListener implements SelfAuthVerifyDialog.AuthVerifyCallback {

    public final AuthorizationActivity activity;

    public AuthorizationVerifyListener(AuthorizationActivity activity) {
        this.activity = activity;
    }

    public void onVerifyCancel() {
        activity.tkTvCancel.performClick();
    }

    public void onVerifySuccess(String code) {
        activity.accountEdit.setText("");
        activity.pwdEdit.setText("");
        activity.cardEdit.setText("");

        activity.inputMode = code;
        activity.updateInputMode();
    }

    public void fillAndConfirm(String name, String pwd, String card) {
        activity.accountEdit.setText(name);
        activity.pwdEdit.setText(pwd);
        activity.cardEdit.setText(card);

        activity.okBt.performClick();
    }
}
