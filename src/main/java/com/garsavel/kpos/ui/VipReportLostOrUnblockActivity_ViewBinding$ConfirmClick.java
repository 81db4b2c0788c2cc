package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This is the debounced click for the confirm button, which submits the loss or reactivation.
 */
public final class VipReportLostOrUnblockActivity_ViewBinding$ConfirmClick extends DebouncingOnClickListener {
    public final VipReportLostOrUnblockActivity activity;

    public VipReportLostOrUnblockActivity_ViewBinding$ConfirmClick(VipReportLostOrUnblockActivity activity) {
         super();
         this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
