package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a confirm click to onViewClicked, which branches on the view id.
 */
public final class VipChangeCardActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {

    public final VipChangeCardActivity activity;

    public VipChangeCardActivity_ViewBinding$ConfirmClickListener(VipChangeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
