package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This is the debounced click for the exchange button. It forwards the view to onViewClicked.
 */
public final class VipReportLostOrUnblockActivity_ViewBinding$ExchangeClick extends DebouncingOnClickListener {
    public final VipReportLostOrUnblockActivity activity;

    public VipReportLostOrUnblockActivity_ViewBinding$ExchangeClick(VipReportLostOrUnblockActivity activity) {
         super();
         this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
