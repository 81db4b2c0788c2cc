package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards a read-card click to onViewClicked, which branches on the view id.
 */
public final class ReadCardClickListener extends DebouncingClickListener {

    public final VipChangeCardActivity activity;

    public ReadCardClickListener(VipChangeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
