package com.garsavel.kpos.ui;

import android.view.View;

import app.util.DebouncingClickListener;

/**
 * Forwards debounced read-card clicks to the activity's shared click handler.
 */
public final class ReadCardClickListener extends DebouncingClickListener {
    public final VipChargeSearchActivity activity;

    public ReadCardClickListener(VipChargeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        activity.onViewClicked(view);
    }
}
