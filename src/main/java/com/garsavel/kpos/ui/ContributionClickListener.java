/*
 * Forwards debounced commit-button clicks to ContributionActivity.onViewClicked, so clicks
 * arriving in quick succession do not trigger repeated commits.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContributionClickListener extends DebouncingOnClickListener {
    public final ContributionActivity activity;

    public ContributionClickListener(ContributionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
