package com.garsavel.kpos.ui;

import android.view.View;
import binding.DebouncingClickListener;

/**
 * Passes the clicked view unchanged to OrderQueryListActivity.onClick, which all seven bound
 * buttons share.
 */
public final class ReprintClickListener extends DebouncingClickListener {
    public final OrderQueryListActivity activity;

    public ReprintClickListener(OrderQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        this.activity.onClick(p0);
    }
}
