/*
 * Forwards each click that gets past the debouncing base class to the bound activity's
 * onViewClicked, passing the clicked View through unchanged.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AdjustChangeClickListener extends DebouncingOnClickListener {
    public final UpdateOrderDiscountActivity activity;

    public AdjustChangeClickListener(UpdateOrderDiscountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
