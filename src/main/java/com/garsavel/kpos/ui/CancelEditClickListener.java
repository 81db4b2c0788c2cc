/*
 * Wired by the binding to iv_cancel_edit; each click the debouncing base lets through is passed
 * unchanged to the activity's onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelEditClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public CancelEditClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
