/*
 * Passes each click that the ButterKnife debouncing base class lets through to the activity's
 * onClick; the binding sets it on ll_back_pre.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackPreClickListener extends DebouncingOnClickListener {
    public final DeveloperInterfaceInitActivity activity;

    public BackPreClickListener(DeveloperInterfaceInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View clickedView) {
        activity.onClick(clickedView);
    }
}
