package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards only debounced clicks to the activity. Repeated taps are filtered out before
 * onViewClicked sees them.
 */
public final class ViewClickListener extends DebouncingClickListener {

    public ViewClickListener(YSVipOpenCardSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        activity.onViewClicked(view);
    }

    public final YSVipOpenCardSuccessActivity activity;
}
