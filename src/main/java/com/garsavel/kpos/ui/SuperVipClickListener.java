/*
 * Relays debounced clicks on tktv_super_vip to the activity's onViewClicked, which gets the view
 * itself as its only clue to the source.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SuperVipClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public SuperVipClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
