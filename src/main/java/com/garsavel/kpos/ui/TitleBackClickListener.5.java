package com.garsavel.kpos.ui;

import android.view.View;

import app.util.DebouncingClickListener;

/**
 * Forwards debounced title-back clicks to the activity's shared click handler.
 */
public final class TitleBackClickListener extends DebouncingClickListener {
    public final VipChargeSearchActivity activity;

    public TitleBackClickListener(VipChargeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        activity.onViewClicked(view);
    }
}
