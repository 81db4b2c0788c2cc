package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

public final class VipHangAccountClickAction extends a_2 {
    public final VipHangAccountActivity vipHangAccountActivity;

    public VipHangAccountClickAction(VipHangAccountActivity vipHangAccountActivity) {
        this.vipHangAccountActivity = vipHangAccountActivity;
    }

    @Override
    public void b() {
        // Routes through the right tip view's click handler so both triggers take one path.
        vipHangAccountActivity.tkTvRightTip.performClick();
    }
}
