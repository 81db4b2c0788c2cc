package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

public final class ConfirmClickListener extends DebouncingClickListener {

    public final UpdateGoodQtyActivity activity;

    public ConfirmClickListener(UpdateGoodQtyActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the confirm click to onViewClicked, which then dispatches on the view id.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
