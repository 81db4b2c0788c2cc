package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced clicks on the save button to onViewClicked.
 */
public final class SaveClickListener extends DebouncingClickListener {

    public final SetXddInfoActivity activity;

    public SaveClickListener(SetXddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onViewClicked(view);
    }
}
