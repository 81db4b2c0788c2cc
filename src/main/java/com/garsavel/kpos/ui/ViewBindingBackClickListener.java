package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Routes debounced taps on the back view to MerchantInitActivity.onClick, which dispatches by view
 * id.
 */
public final class ViewBindingBackClickListener extends DebouncingClickListener {
    public final MerchantInitActivity activity;

    public ViewBindingBackClickListener(MerchantInitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
