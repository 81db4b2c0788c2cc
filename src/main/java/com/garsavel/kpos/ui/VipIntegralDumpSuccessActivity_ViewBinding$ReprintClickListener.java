package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds the activity until unbind removes this listener, and passes the tapped view to
 * onViewClicked.
 */
public final class VipIntegralDumpSuccessActivity_ViewBinding$ReprintClickListener extends DebouncingOnClickListener {
    public final VipIntegralDumpSuccessActivity activity;

    public VipIntegralDumpSuccessActivity_ViewBinding$ReprintClickListener(VipIntegralDumpSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
