package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to the confirm button by the view binding. It passes the click to onViewClicked.
 */
public final class ExchangeCashActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
    public final ExchangeCashActivity activity;

    public ExchangeCashActivity_ViewBinding$ConfirmClickListener(ExchangeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
