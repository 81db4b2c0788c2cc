package com.garsavel.kpos.ui;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Passes debounced clicks on the close icon to onViewClicked, which finishes without storing a
 * setting.
 */
public final class CloseClickListener extends DebouncingClickListener {
    public final TakeOutNotifyActivity activity;

    public CloseClickListener(TakeOutNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
