/*
 * Forwards clicks to AboutActivity.onViewClicked after DebouncingOnClickListener has filtered out
 * rapid repeat clicks.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewClickListener extends DebouncingOnClickListener {
    public final AboutActivity activity;

    public ViewClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // Only clicks that pass the debounce reach the tap counter.
        this.activity.onViewClicked(view);
    }
}
