package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the cancel view to onViewClicked, which finishes the screen.
 */
public final class AuthorizationActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
    public final AuthorizationActivity activity;

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }

    public AuthorizationActivity_ViewBinding$CancelClickListener(AuthorizationActivity authorizationActivity) {
        this.activity = authorizationActivity;
    }
}
