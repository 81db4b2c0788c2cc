/*
 * Connects the self-service VIP pay password dialog to the password activity by simulating clicks.
 * Confirm writes the password into the activity's input and then clicks confirm. Cancel clicks the
 * cancel view.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.self.dialog.SelfVipPayPasswordDialog;

public final class SelfVipDialogListener implements SelfVipPayPasswordDialog.OnDisplayOperateListener {
    public final VipPasswordActivity activity;

    public SelfVipDialogListener(VipPasswordActivity vipPasswordActivity) {
        this.activity = vipPasswordActivity;
    }

    @Override // com.garsavel.kpos.self.dialog.SelfVipPayPasswordDialog.OnDisplayOperateListener
    public final void onCancel() {
        this.activity.tkTvCancel.performClick();
    }

    @Override // com.garsavel.kpos.self.dialog.SelfVipPayPasswordDialog.OnDisplayOperateListener
    public final void onConfirm(String str, String password) {
        // The text is set before the click, so the confirm handling finds the password already in
        // amountEditText.
        this.activity.amountEditText.setText(password);
        this.activity.tkTvConfirm.performClick();
    }
}
