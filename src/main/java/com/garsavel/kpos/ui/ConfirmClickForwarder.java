/*
 * Passes debounced clicks on the confirm button to AuthorizeLoginActivity.onViewClicked, which
 * chooses the action by view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmClickForwarder extends DebouncingOnClickListener {
    public final AuthorizeLoginActivity activity;

    public ConfirmClickForwarder(AuthorizeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
