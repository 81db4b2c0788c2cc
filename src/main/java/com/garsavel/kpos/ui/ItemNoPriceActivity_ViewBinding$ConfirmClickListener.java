/*
 * Forwards debounced clicks on the confirm view to the same onViewClicked handler that cancel
 * uses. The handler receives the view itself and must branch on it.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ItemNoPriceActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
    public final ItemNoPriceActivity val$target;

    public ItemNoPriceActivity_ViewBinding$ConfirmClickListener(ItemNoPriceActivity activity) {
        super();
        this.val$target = activity;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onViewClicked(view);
    }
}
