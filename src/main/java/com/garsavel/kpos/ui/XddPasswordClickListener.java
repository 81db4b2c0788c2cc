/*
 * Sends debounced clicks on the attached view into the activity's onViewClicked, where the view id
 * picks the password field.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class XddPasswordClickListener extends DebouncingOnClickListener {

    public final SetXddInfoActivity activity;

    public XddPasswordClickListener(SetXddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
