/*
 * Set on tktv_cancel_recommend_coupon by the binding; clicks that get past the debouncing base
 * reach the activity's onViewClicked with the same view object.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelRecommendCouponClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public CancelRecommendCouponClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
