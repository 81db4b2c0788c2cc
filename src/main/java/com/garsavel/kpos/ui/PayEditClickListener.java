/*
 * Listener for the ll_vip_pay_edit group; a debounced click is relayed with its view to
 * onViewClicked on the activity given at construction.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PayEditClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public PayEditClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
