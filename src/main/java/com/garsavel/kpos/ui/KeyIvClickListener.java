/*
 * Sends debounced clicks on the attached view into the activity's onViewClicked, where the view id
 * picks the store id field.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class KeyIvClickListener extends DebouncingOnClickListener {

    public final SetXddInfoActivity activity;

    public KeyIvClickListener(SetXddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
