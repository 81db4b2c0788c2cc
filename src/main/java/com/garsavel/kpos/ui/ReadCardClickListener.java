/*
 * Passes each read-card button click, after DebouncingOnClickListener's debounce, to the
 * activity's onViewClicked, where the view id selects the read action.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReadCardClickListener extends DebouncingOnClickListener {
    public final CommonInputContentActivity activity;

    public ReadCardClickListener(CommonInputContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
