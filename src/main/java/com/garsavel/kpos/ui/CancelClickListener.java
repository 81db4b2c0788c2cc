/*
 * Forwards a debounced click to the crop activity's onViewClicked, which picks the action from the
 * clicked view's id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    public final AoShiCropActivity activity;

    public CancelClickListener(AoShiCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
