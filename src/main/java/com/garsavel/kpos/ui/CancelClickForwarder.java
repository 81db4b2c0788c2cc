/*
 * Passes debounced clicks on the cancel button to AuthorizeLoginActivity.onViewClicked, which
 * chooses the action by view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickForwarder extends DebouncingOnClickListener {
    public final AuthorizeLoginActivity activity;

    public CancelClickForwarder(AuthorizeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
