/*
 * Attached to tktv_to_recharge; the debouncing base screens rapid repeats, and doClick passes the
 * accepted click's view to onViewClicked on the activity.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToRechargeClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public ToRechargeClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
