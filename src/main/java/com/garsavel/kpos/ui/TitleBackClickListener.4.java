package com.garsavel.kpos.ui;

import android.view.View;

import bindings.DebouncingClickListener;

/**
 * Forwards clicks on the title back view to the activity's onClick.
 */
public final class TitleBackClickListener extends DebouncingClickListener {
    public final SetUpHardwareActivity activity;

    public TitleBackClickListener(SetUpHardwareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
