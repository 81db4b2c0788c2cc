package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards a click on the cancel edit view, which has no activity field.
 */
public final class CancelEditClickListener extends b_2 {

    public final VipSelectActivity activity;

    public CancelEditClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked(view);
    }

}
