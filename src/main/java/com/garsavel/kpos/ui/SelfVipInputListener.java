/*
 * Connects the self-service VIP input dialog to the VIP select screen. Back closes the activity
 * through finishSafely. Query puts the keyword into the search field and then runs searchVip with
 * "0".
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.self.dialog.SelfVipInputDialog;

public final class SelfVipInputListener implements SelfVipInputDialog.OnDisplayOperateListener {
    public final VipSelectActivity activity;

    public SelfVipInputListener(VipSelectActivity vipSelectActivity) {
        this.activity = vipSelectActivity;
    }

    @Override // com.garsavel.kpos.self.dialog.SelfVipInputDialog.OnDisplayOperateListener
    public final void onSelfClickBack() {
        this.activity.finishSafely();
    }

    @Override // com.garsavel.kpos.self.dialog.SelfVipInputDialog.OnDisplayOperateListener
    public final void onSelfClickQuery(String keyword) {
        // The search field is filled before searchVip runs, so the search field holds the dialog's
        // keyword when the search starts.
        this.activity.searchEdit.setText(keyword);
        this.activity.searchVip("0");
    }
}
