/*
 * Passes each click that the ButterKnife debouncing base class lets through to
 * DeveloperInterfaceInitActivity.onClick; its binding sets it on rl_km_welcome.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class KmWelcomeClickListener extends DebouncingOnClickListener {
    public final DeveloperInterfaceInitActivity activity;

    public KmWelcomeClickListener(DeveloperInterfaceInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View clickedView) {
        activity.onClick(clickedView);
    }
}
