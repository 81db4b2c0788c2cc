package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced tap on the cancel button to onViewClicked, which switches on the view id.
 */
public final class CommonInputContentActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
    public final CommonInputContentActivity activity;

    public CommonInputContentActivity_ViewBinding$CancelClickListener(CommonInputContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
