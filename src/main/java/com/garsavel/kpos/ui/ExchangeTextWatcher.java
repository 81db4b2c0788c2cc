package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

public final class ExchangeTextWatcher extends android.support.v4.media.a_2 {
    public final ExchangeGoodsInputActivity activity;

    public ExchangeTextWatcher(ExchangeGoodsInputActivity exchangeGoodsInputActivity) {
        this.activity = exchangeGoodsInputActivity;
    }

    @Override
    public final void d(ThousandsEditText thousandsEditText, String text) {
        this.activity.tvError.setVisibility(8);
    }
}
