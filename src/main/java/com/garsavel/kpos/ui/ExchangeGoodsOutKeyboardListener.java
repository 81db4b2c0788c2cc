package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;
import android.widget.EditText;

public final class ExchangeGoodsOutKeyboardListener extends a_2 {
    public final ExchangeGoodsOutActivity exchangeGoodsOutActivity;

    public ExchangeGoodsOutKeyboardListener(ExchangeGoodsOutActivity exchangeGoodsOutActivity) {
        this.exchangeGoodsOutActivity = exchangeGoodsOutActivity;
    }

    @Override
    public void a() {
        // The icon state is set from the keyboard before refreshKeyboardState runs.
        exchangeGoodsOutActivity.ivKeyBoard.setSelected(exchangeGoodsOutActivity.hkvKeyboard.isKeyboardShowing());
        exchangeGoodsOutActivity.refreshKeyboardState();
    }

    @Override
    public void b() {
        exchangeGoodsOutActivity.confirmInput();
    }

    @Override
    public void g(EditText editText) {
        // The input box is refreshed regardless of which edit text is passed.
        exchangeGoodsOutActivity.ibvInput.refreshInput();
    }
}
