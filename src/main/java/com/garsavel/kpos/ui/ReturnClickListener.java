package com.garsavel.kpos.ui;

import android.view.View;
import binding.DebouncingClickListener;

/**
 * Passes the clicked view unchanged to OrderQueryListActivity.onClick, the handler shared by every
 * button.
 */
public final class ReturnClickListener extends DebouncingClickListener {
    public final OrderQueryListActivity activity;

    public ReturnClickListener(OrderQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        this.activity.onClick(p0);
    }
}
