package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * This is the debounced click for the confirm button, which submits the loss or reactivation.
 */
public final class ConfirmClick extends DebouncingClickListener {
    public final VipReportLostOrUnblockActivity activity;

    public ConfirmClick(VipReportLostOrUnblockActivity activity) {
         super();
         this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
