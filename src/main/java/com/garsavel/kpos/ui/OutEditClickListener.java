/*
 * For tktv_out_edit clicks: the debouncing base decides whether doClick runs, and doClick only
 * hands the view to the activity's onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OutEditClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public OutEditClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
