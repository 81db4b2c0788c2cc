package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards a click on llCustomCard to the activity's shared onViewClicked handler method.
 */
public final class CustomCardClickListener extends b_2 {

    public final VipSelectActivity activity;

    public CustomCardClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked(view);
    }

}
