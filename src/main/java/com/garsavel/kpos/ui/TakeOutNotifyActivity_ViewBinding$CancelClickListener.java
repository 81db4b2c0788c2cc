package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced cancel clicks to onViewClicked, which stores 0 in auto_print_switch.
 */
public final class TakeOutNotifyActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
    public final TakeOutNotifyActivity activity;

    public TakeOutNotifyActivity_ViewBinding$CancelClickListener(TakeOutNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
