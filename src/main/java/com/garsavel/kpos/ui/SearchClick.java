package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * This is the debounced click for the search row. The view id decides the action in onViewClicked.
 */
public final class SearchClick extends DebouncingClickListener {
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
