package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards a debounced click on the exchange button to the activity's onViewClicked.
 */
public final class ExchangeClickListener extends DebouncedClickListener {
    public final VipIncreaseDecreaseIntegralActivity activity;

    public ExchangeClickListener(VipIncreaseDecreaseIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.activity.onViewClicked(view);
    }
}
