/*
 * Turns the coupon keypad's onBackspace event into a call to CouponPayActivity.submitPrepay; it
 * overrides no other keypad callback.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class CouponPayListener extends KeypadAdapter {
    public final CouponPayActivity activity;

    public CouponPayListener(CouponPayActivity couponPayActivity) {
        this.activity = couponPayActivity;
    }

    @Override
    public final void onBackspace() {
        this.activity.submitPrepay();
    }
}
