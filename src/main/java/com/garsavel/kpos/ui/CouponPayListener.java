package com.garsavel.kpos.ui;

public final class CouponPayListener extends android.support.v4.media.a_2 {
    public final CouponPayActivity activity;

    public CouponPayListener(CouponPayActivity couponPayActivity) {
        this.activity = couponPayActivity;
    }

    /**
     * Pressing confirm submits the prepay.
     */
    @Override
    public final void b() {
        this.activity.submitPrepay();
    }
}
