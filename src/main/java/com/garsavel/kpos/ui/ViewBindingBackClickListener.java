/*
 * Debounced click listener for the back view; it hands each accepted click to
 * MerchantInitActivity.onClick, which tells back from confirm by view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewBindingBackClickListener extends DebouncingOnClickListener {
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
