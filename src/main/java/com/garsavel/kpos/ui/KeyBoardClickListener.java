/*
 * Debounced click listener that passes each tap on its view to the held ExchangeCashActivity's
 * onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class KeyBoardClickListener extends DebouncingOnClickListener {
    public final ExchangeCashActivity activity;

    public KeyBoardClickListener(ExchangeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
