package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for ll_cancel. It forwards the view so onClick can branch on its id.
 */
public final class ElectronicZeroStorageActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
    public final ElectronicZeroStorageActivity activity;

    public ElectronicZeroStorageActivity_ViewBinding$CancelClickListener(ElectronicZeroStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View clickedView) {
        activity.onClick(clickedView);
    }
}
