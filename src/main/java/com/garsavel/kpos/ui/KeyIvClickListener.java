package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced clicks on the store id keyboard icon to onViewClicked.
 */
public final class KeyIvClickListener extends DebouncingClickListener {

    public final SetXddInfoActivity activity;

    public KeyIvClickListener(SetXddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onViewClicked(view);
    }
}
