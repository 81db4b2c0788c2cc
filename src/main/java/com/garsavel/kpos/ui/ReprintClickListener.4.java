package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Holds the activity until unbind removes this listener, and passes the tapped view to
 * onViewClicked.
 */
public final class ReprintClickListener extends b_2 {
    public final VipIntegralDumpSuccessActivity activity;

    public ReprintClickListener(VipIntegralDumpSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked(view);
    }
}
