/*
 * Handles tktv_vip_recharge: each click the debouncing base accepts is sent with its view to the
 * held activity's onViewClicked method.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VipRechargeClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public VipRechargeClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
