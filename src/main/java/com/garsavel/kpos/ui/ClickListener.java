/*
 * Forwards a click on a view to TakeOutTimeLineActivity.onViewClicked, which finishes that
 * activity; the debouncing base class drops clicks that come in quick succession.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener extends DebouncingOnClickListener {
    public final TakeOutTimeLineActivity activity;

    public ClickListener(TakeOutTimeLineActivity takeOutTimeLineActivity) {
        this.activity = takeOutTimeLineActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked();
    }
}
