package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced keyboard-toggle clicks to the activity's shared click handler.
 */
public final class VipChargeSearchActivity_ViewBinding$KeyboardClickListener extends DebouncingOnClickListener {
    public final VipChargeSearchActivity activity;

    public VipChargeSearchActivity_ViewBinding$KeyboardClickListener(VipChargeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
