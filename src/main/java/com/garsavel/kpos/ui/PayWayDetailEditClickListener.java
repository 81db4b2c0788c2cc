/*
 * Set on ll_pay_way_detail_edit, while ll_pay_way_detail_normal gets no listener; debounced clicks
 * pass the view straight to the activity's onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PayWayDetailEditClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public PayWayDetailEditClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
