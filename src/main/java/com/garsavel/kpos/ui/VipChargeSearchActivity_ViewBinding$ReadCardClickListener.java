package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced read-card clicks to the activity's shared click handler.
 */
public final class VipChargeSearchActivity_ViewBinding$ReadCardClickListener extends DebouncingOnClickListener {
    public final VipChargeSearchActivity activity;

    public VipChargeSearchActivity_ViewBinding$ReadCardClickListener(VipChargeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
