/*
 * Forwards a debounced click on QuickMenuActivity's save button to the activity's onViewClicked,
 * passing the clicked view along.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class SaveClickListener extends DebouncingOnClickListener {
    public final QuickMenuActivity activity;

    public SaveClickListener(QuickMenuActivity quickMenuActivity) {
        this.activity = quickMenuActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
