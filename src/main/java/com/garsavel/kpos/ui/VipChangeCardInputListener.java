/*
 * On each input change in the card change screen, drops the new member detail found earlier,
 * clears inputs and errors, and refreshes the confirm button.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class VipChangeCardInputListener extends ThousandsInputAdapter {
    public VipChangeCardInputListener(VipChangeCardActivity vipChangeCardActivity) {
        this.activity = vipChangeCardActivity;
    }

    public final VipChangeCardActivity activity;

    @Override
    public void onAmountChanged(ThousandsEditText thousandsEditText, String input) {
        VipChangeCardActivity vipChangeCardActivity = this.activity;
        // Clearing newVipDetail first means the confirm button is refreshed against an empty
        // lookup result.
        vipChangeCardActivity.newVipDetail = null;
        VipChangeCardActivity.clearInputsAndErrors(vipChangeCardActivity);
        vipChangeCardActivity.refreshConfirmButton();
    }
}
