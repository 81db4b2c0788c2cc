package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

public final class CancelClickListener extends DebouncingClickListener {

    public final UpdateGoodQtyActivity activity;

    public CancelClickListener(UpdateGoodQtyActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the cancel click to onViewClicked, which dispatches by view id.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
