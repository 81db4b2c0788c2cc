/*
 * After each edit of the exchange-in quantity field, moves the cursor to the end and passes the
 * field and its text to exchangeHelper.format with false as the last argument.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;

import app.text.SimpleTextWatcher;
import com.garsavel.kpos.utils.ViewStyleUtils;

public final class ExchangeGoodsTextWatcher extends SimpleTextWatcher {
    public final ExchangeGoodsActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        ViewStyleUtils.moveCursorToEnd(activity.etExchangeInQty);
        activity.exchangeHelper.format(activity.etExchangeInQty, s, false);
    }

    public ExchangeGoodsTextWatcher(ExchangeGoodsActivity activity) {
        this.activity = activity;
    }
}
