package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on the close icon to onViewClicked, which finishes without storing a
 * setting.
 */
public final class TakeOutNotifyActivity_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
    public final TakeOutNotifyActivity activity;

    public TakeOutNotifyActivity_ViewBinding$CloseClickListener(TakeOutNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
