/*
 * Debounced click listener bound to the new-contribution button; each accepted click goes to
 * ContributionSucActivity.onViewClicked, which tells the buttons apart by view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContributionClick extends DebouncingOnClickListener {
    public final ContributionSucActivity activity;

    public ContributionClick(ContributionSucActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
