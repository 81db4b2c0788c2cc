/*
 * Connects the self-service member input dialog to the member search screen. Back finishes the
 * screen, and a query writes the phone into the search field and runs searchVip with "0".
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.self.dialog.SelfVipInputDialog;

public final class VipSearchDialogListener implements SelfVipInputDialog.OnDisplayOperateListener {
    public final VipSearchActivity activity;

    public VipSearchDialogListener(VipSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelfClickBack() {
        activity.finish();
    }

    @Override
    public void onSelfClickQuery(String phone) {
        activity.searchEditText.setText(phone);
        activity.searchVip("0");
    }
}
