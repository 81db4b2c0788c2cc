package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Attached to the exchange-goods button by the view binding. It passes the click to onViewClicked.
 */
public final class ExchangeClickListener extends b_2 {
    public final ExchangeCashActivity activity;

    public ExchangeClickListener(ExchangeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        this.activity.onViewClicked(view);
    }
}
