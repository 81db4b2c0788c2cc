package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards only debounced clicks to the activity. Repeated taps are filtered out before
 * onViewClicked sees them.
 */
public final class YSVipOpenCardSuccessActivity_ViewBinding$ViewClickListener extends DebouncingOnClickListener {

    public YSVipOpenCardSuccessActivity_ViewBinding$ViewClickListener(YSVipOpenCardSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

    public final YSVipOpenCardSuccessActivity activity;
}
