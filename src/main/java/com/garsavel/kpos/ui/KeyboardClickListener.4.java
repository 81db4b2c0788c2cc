package com.garsavel.kpos.ui;

import android.view.View;

import app.util.DebouncingClickListener;

/**
 * Forwards debounced keyboard-toggle clicks to the activity's shared click handler.
 */
public final class KeyboardClickListener extends DebouncingClickListener {
    public final VipChargeSearchActivity activity;

    public KeyboardClickListener(VipChargeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        activity.onViewClicked(view);
    }
}
