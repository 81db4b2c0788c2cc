/*
 * Passes each click that the ButterKnife debouncing base class lets through to
 * ElectronicZeroStorageActivity.onClick, which tells confirm from cancel by the view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TkConfirmClickListener extends DebouncingOnClickListener {
    public final ElectronicZeroStorageActivity activity;

    public TkConfirmClickListener(ElectronicZeroStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View clickedView) {
        activity.onClick(clickedView);
    }
}
