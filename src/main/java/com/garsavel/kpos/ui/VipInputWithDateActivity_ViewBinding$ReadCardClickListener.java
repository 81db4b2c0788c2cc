/*
 * Debouncing click listener for the read-card view; it forwards the view to onViewClicked, which
 * cancels queued reads and starts a card read.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VipInputWithDateActivity_ViewBinding$ReadCardClickListener extends DebouncingOnClickListener {
    public final VipInputWithDateActivity activity;

    public VipInputWithDateActivity_ViewBinding$ReadCardClickListener(VipInputWithDateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
