/*
 * Sends debounced clicks on the view it is attached to into the activity's shared onViewClicked
 * handler, which branches on the view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BrandCodeClickListener extends DebouncingOnClickListener {

    public final SetXddInfoActivity activity;

    public BrandCodeClickListener(SetXddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
