package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks on the confirm view unchanged to the activity's onViewClicked.
 */
public final class UpdateOrderDiscountActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
    public final UpdateOrderDiscountActivity activity;

    public UpdateOrderDiscountActivity_ViewBinding$ConfirmClickListener(UpdateOrderDiscountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
