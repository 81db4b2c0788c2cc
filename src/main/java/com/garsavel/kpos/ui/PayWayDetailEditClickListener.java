package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards a click on the pay way detail edit group to onViewClicked.
 */
public final class PayWayDetailEditClickListener extends b_2 {

    public final VipSelectActivity activity;

    public PayWayDetailEditClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked(view);
    }

}
