package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced title-back clicks to the activity's shared click handler.
 */
public final class VipChargeSearchActivity_ViewBinding$TitleBackClickListener extends DebouncingOnClickListener {
    public final VipChargeSearchActivity activity;

    public VipChargeSearchActivity_ViewBinding$TitleBackClickListener(VipChargeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
