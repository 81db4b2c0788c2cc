package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards a confirm click to onViewClicked, which branches on the view id.
 */
public final class ConfirmClickListener extends DebouncingClickListener {

    public final VipChangeCardActivity activity;

    public ConfirmClickListener(VipChangeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
