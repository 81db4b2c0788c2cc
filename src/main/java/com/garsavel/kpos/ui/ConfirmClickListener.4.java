package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Routes a debounced tap on the confirm button to onViewClicked, which switches on the view id.
 */
public final class ConfirmClickListener extends DebouncingClickListener {
    public final CommonInputContentActivity activity;

    public ConfirmClickListener(CommonInputContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
