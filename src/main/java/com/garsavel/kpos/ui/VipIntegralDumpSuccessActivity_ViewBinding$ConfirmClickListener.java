package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds the activity until unbind removes this listener, and passes the tapped view to
 * onViewClicked.
 */
public final class VipIntegralDumpSuccessActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
    public final VipIntegralDumpSuccessActivity activity;

    public VipIntegralDumpSuccessActivity_ViewBinding$ConfirmClickListener(VipIntegralDumpSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
