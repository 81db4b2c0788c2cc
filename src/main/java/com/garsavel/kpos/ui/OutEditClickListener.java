package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards a click on the out edit view to the activity's onViewClicked handler.
 */
public final class OutEditClickListener extends b_2 {

    public final VipSelectActivity activity;

    public OutEditClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked(view);
    }

}
