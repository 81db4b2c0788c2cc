package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * This is the debounced click for the exchange button. It forwards the view to onViewClicked.
 */
public final class ExchangeClick extends DebouncingClickListener {
    public final VipReportLostOrUnblockActivity activity;

    public ExchangeClick(VipReportLostOrUnblockActivity activity) {
         super();
         this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
