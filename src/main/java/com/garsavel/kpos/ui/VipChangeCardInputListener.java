package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

public final class VipChangeCardInputListener extends android.support.v4.media.a_2 {
    public VipChangeCardInputListener(VipChangeCardActivity vipChangeCardActivity) {
        this.activity = vipChangeCardActivity;
    }

    public final VipChangeCardActivity activity;

    @Override
    public void d(ThousandsEditText thousandsEditText, String input) {
        VipChangeCardActivity vipChangeCardActivity = this.activity;
        vipChangeCardActivity.newVipDetail = null;
        VipChangeCardActivity.clearInputsAndErrors(vipChangeCardActivity);
        vipChangeCardActivity.refreshConfirmButton();
    }
}
