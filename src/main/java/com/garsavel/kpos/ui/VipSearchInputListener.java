/*
 * On each input change in member search, hides the tktvListRegisterVip view and, when the
 * self-service member input dialog exists, passes the new input to its updateVipCode.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.self.dialog.SelfVipInputDialog;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class VipSearchInputListener extends ThousandsInputAdapter {
    public VipSearchInputListener(VipSearchActivity vipSearchActivity) {
        this.activity = vipSearchActivity;
    }

    public final VipSearchActivity activity;

    @Override
    public void onAmountChanged(ThousandsEditText thousandsEditText, String input) {
        VipSearchActivity vipSearchActivity = this.activity;
        vipSearchActivity.tktvListRegisterVip.setVisibility(View.GONE);
        SelfVipInputDialog selfVipInputDialog = vipSearchActivity.selfVipInputDialog;
        // With no dialog, only the list view is hidden.
        if (selfVipInputDialog != null) {
            selfVipInputDialog.updateVipCode(input);
        }
    }
}
