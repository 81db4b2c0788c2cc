package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import listener.ItemClickListener2;

/**
 * A tap on a currency row of the multi-currency screen selects that currency.
 */
public final class MultiCurrencyItemClickListener implements ItemClickListener2 {
    public final MultiCurrencyActivity activity;

    public MultiCurrencyItemClickListener(MultiCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        activity.selectCurrency(position);
    }
}
