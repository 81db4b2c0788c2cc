package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a debounced tap on the confirm button to onViewClicked, which switches on the view id.
 */
public final class CommonInputContentActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
    public final CommonInputContentActivity activity;

    public CommonInputContentActivity_ViewBinding$ConfirmClickListener(CommonInputContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
