package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the save button to onViewClicked.
 */
public final class SetXddInfoActivity_ViewBinding$SaveClickListener extends DebouncingOnClickListener {

    public final SetXddInfoActivity activity;

    public SetXddInfoActivity_ViewBinding$SaveClickListener(SetXddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
