package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards a click on the reset view to the activity's shared onViewClicked handler.
 */
public final class ResetClickListener extends b_2 {

    public final VipSelectActivity activity;

    public ResetClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked(view);
    }

}
