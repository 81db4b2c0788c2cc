package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

public final class MerchantInitInputCallback extends android.support.v4.media.a_2 {
    public final MerchantInitActivity activity;

    public MerchantInitInputCallback(MerchantInitActivity merchantInitActivity) {
        this.activity = merchantInitActivity;
    }

    @Override
    public final void d(ThousandsEditText editText, String text) {
        activity.updateConfirmEnabled();
    }
}
