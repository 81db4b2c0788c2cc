package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the reset view to the activity's shared onViewClicked handler.
 */
public final class VipSelectActivity_ViewBinding$ResetClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public VipSelectActivity_ViewBinding$ResetClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
