package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks on the cancel view unchanged to the activity's onViewClicked.
 */
public final class UpdateOrderDiscountActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
    public final UpdateOrderDiscountActivity activity;

    public UpdateOrderDiscountActivity_ViewBinding$CancelClickListener(UpdateOrderDiscountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
