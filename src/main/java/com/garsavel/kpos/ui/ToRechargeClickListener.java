package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards a click on the to recharge view to the activity's onViewClicked.
 */
public final class ToRechargeClickListener extends b_2 {

    public final VipSelectActivity activity;

    public ToRechargeClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked(view);
    }

}
