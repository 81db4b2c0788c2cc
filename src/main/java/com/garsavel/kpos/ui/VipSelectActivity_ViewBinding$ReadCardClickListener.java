package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the read card view to the activity's onViewClicked handler.
 */
public final class VipSelectActivity_ViewBinding$ReadCardClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public VipSelectActivity_ViewBinding$ReadCardClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
