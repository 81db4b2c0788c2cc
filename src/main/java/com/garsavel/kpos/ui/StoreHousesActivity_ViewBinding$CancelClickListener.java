package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced cancel clicks to onViewClicked, which finishes the activity.
 */
public final class StoreHousesActivity_ViewBinding$CancelClickListener extends DebouncingClickListener {
    public final StoreHousesActivity activity;

    public StoreHousesActivity_ViewBinding$CancelClickListener(StoreHousesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebounceClick(View view) {
        activity.onViewClicked(view);
    }
}
