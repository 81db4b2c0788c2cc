/*
 * Debounced click listener that hands the clicked view to the report-lost or unblock activity's
 * onViewClicked, where the view id picks the action.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SearchClick extends DebouncingOnClickListener {
    public final VipReportLostOrUnblockActivity activity;

    public SearchClick(VipReportLostOrUnblockActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
