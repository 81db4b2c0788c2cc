package com.garsavel.kpos.ui;

import android.view.View;

import viewbinding.DebouncingClickListener;

/**
 * Passes debounced cancel clicks to onViewClicked, which stores 0 in auto_print_switch.
 */
public final class CancelClickListener extends DebouncingClickListener {
    public final TakeOutNotifyActivity activity;

    public CancelClickListener(TakeOutNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
