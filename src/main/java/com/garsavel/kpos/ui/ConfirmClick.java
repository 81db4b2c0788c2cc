/*
 * Debounced click listener that the coupon detail binding attaches to the confirm button; each
 * accepted click is forwarded to CouponDetailActivity.onClick.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmClick extends DebouncingOnClickListener {
    public final CouponDetailActivity activity;

    public ConfirmClick(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
