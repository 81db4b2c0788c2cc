/*
 * Forwards a debounced click on the keyboard icon to the activity's onViewClicked, which picks the
 * action by view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StoreHousesActivity_ViewBinding$KeyboardClickListener extends DebouncingOnClickListener {
    public final StoreHousesActivity activity;

    public StoreHousesActivity_ViewBinding$KeyboardClickListener(StoreHousesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
