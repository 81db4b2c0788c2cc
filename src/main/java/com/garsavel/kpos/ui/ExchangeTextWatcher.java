/*
 * Hides the exchange screen's error text each time the thousands-formatted amount changes, so an
 * old error goes away as soon as the value is edited.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class ExchangeTextWatcher extends ThousandsInputAdapter {
    public final ExchangeGoodsInputActivity activity;

    public ExchangeTextWatcher(ExchangeGoodsInputActivity exchangeGoodsInputActivity) {
        this.activity = exchangeGoodsInputActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String text) {
        this.activity.tvError.setVisibility(View.GONE);
    }
}
