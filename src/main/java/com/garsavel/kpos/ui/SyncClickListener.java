/*
 * Sends each click that ButterKnife's debouncing base class accepts to
 * OrderQueryListActivity.onClick, which receives the clicked view; it is wired to the tktv_sync
 * view.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class SyncClickListener extends DebouncingOnClickListener {
    public final OrderQueryListActivity activity;

    public SyncClickListener(OrderQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
