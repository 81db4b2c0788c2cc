package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a read-card click to onViewClicked, which branches on the view id.
 */
public final class VipChangeCardActivity_ViewBinding$ReadCardClickListener extends DebouncingOnClickListener {

    public final VipChangeCardActivity activity;

    public VipChangeCardActivity_ViewBinding$ReadCardClickListener(VipChangeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
