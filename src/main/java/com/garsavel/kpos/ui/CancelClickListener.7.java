package com.garsavel.kpos.ui;

import android.view.View;

import bind.DebouncingClickListener;

/**
 * Debounced click handler for ll_cancel. It forwards the view so onClick can branch on its id.
 */
public final class CancelClickListener extends DebouncingClickListener {
    public final ElectronicZeroStorageActivity activity;

    public CancelClickListener(ElectronicZeroStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View clickedView) {
        activity.onClick(clickedView);
    }
}
