/*
 * Debounced click listener bound to the reprint button. It forwards to the same onViewClicked
 * method as ContributionClick, so the switch on the view id decides the action.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrintClick extends DebouncingOnClickListener {
    public final ContributionSucActivity activity;

    public PrintClick(ContributionSucActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
