package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards clicks on the confirm view to onViewClicked, which validates and submits.
 */
public final class ConfirmClickListener extends DebouncingClickListener {
    public final AuthorizationActivity activity;

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }

    public ConfirmClickListener(AuthorizationActivity authorizationActivity) {
        this.activity = authorizationActivity;
    }
}
