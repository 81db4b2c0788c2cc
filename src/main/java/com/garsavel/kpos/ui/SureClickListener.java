/*
 * Forwards a debounced click to the crop activity's onViewClicked; the action depends on the
 * clicked view's id, not on this class.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SureClickListener extends DebouncingOnClickListener {
    public final AoShiCropActivity activity;

    public SureClickListener(AoShiCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
