package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards a click on the super VIP view to the activity's onViewClicked handler.
 */
public final class SuperVipClickListener extends b_2 {

    public final VipSelectActivity activity;

    public SuperVipClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked(view);
    }

}
