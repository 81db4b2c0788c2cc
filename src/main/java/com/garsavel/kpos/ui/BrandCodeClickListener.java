package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced clicks on the brand code icon to the held activity's onViewClicked.
 */
public final class BrandCodeClickListener extends DebouncingClickListener {

    public final SetXddInfoActivity activity;

    public BrandCodeClickListener(SetXddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onViewClicked(view);
    }
}
