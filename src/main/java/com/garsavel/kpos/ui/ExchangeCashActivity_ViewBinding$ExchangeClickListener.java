package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to the exchange-goods button by the view binding. It passes the click to onViewClicked.
 */
public final class ExchangeCashActivity_ViewBinding$ExchangeClickListener extends DebouncingOnClickListener {
    public final ExchangeCashActivity activity;

    public ExchangeCashActivity_ViewBinding$ExchangeClickListener(ExchangeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
