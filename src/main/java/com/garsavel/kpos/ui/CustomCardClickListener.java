/*
 * Attached to the ll_custom_card container rather than its tktv_custom_card label, and forwards
 * debounced clicks with their view to onViewClicked on the activity.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CustomCardClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public CustomCardClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
