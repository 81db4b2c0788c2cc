package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the confirm view to onViewClicked, which validates and submits.
 */
public final class AuthorizationActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
    public final AuthorizationActivity activity;

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }

    public AuthorizationActivity_ViewBinding$ConfirmClickListener(AuthorizationActivity authorizationActivity) {
        this.activity = authorizationActivity;
    }
}
