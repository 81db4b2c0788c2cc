/*
 * Forwards a debounced click on the bound view to TakeOutNotifyActivity.onViewClicked, so rapid
 * repeat taps on it are dropped.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
    public final TakeOutNotifyActivity activity;

    public OkClickListener(TakeOutNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
