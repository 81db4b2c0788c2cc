/*
 * Forwards clicks on the right title view to SetUpHardwareActivity.onClick, using Butter Knife's
 * debouncing listener so rapid repeat clicks are dropped.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RightTitleClickListener extends DebouncingOnClickListener {

    public final SetUpHardwareActivity activity;

    public RightTitleClickListener(SetUpHardwareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
