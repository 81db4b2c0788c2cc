/*
 * Keypad callbacks for GiftCouponActivity: focus on any box refreshes ibvInput's state, and the
 * backspace callback runs verifyCoupon().
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

/**
 * 赠送券输入监听器
 *
 * g() 重置 ibvInput 的错误状态，b() 委托给 Activity 的 verifyCoupon()。
 */
public final class GiftCouponFocusListener extends KeypadAdapter {

    public final GiftCouponActivity activity;

    public GiftCouponFocusListener(GiftCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFocus(EditText editText) {
        activity.ibvInput.refreshState();
    }

    /**
     * Within this class, this key callback is the one that starts coupon verification.
     */
    @Override
    public void onBackspace() {
        activity.verifyCoupon();
    }
}
