/*
 * Relays clicks that pass ButterKnife's debouncing base class to OrderQueryListActivity.onClick;
 * the view binding sets it on the tk_tv_to_detail view.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ToDetailClickListener extends DebouncingOnClickListener {
    public final OrderQueryListActivity activity;

    public ToDetailClickListener(OrderQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
