package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards clicks on the cancel view to onViewClicked, which finishes the screen.
 */
public final class CancelClickListener extends DebouncingClickListener {
    public final AuthorizationActivity activity;

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }

    public CancelClickListener(AuthorizationActivity authorizationActivity) {
        this.activity = authorizationActivity;
    }
}
