/*
 * On every amount change, limits the return-update goods price field to at most two decimal
 * places. It does this by passing the field and its new text to the activity's static
 * limitDecimalInput.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.view.ThousandsEditText;

public final class GoodPriceInputListener extends ThousandsInputAdapter {
    public final ReturnUpdateGoodActivity activity;

    public GoodPriceInputListener(ReturnUpdateGoodActivity returnUpdateGoodActivity) {
        this.activity = returnUpdateGoodActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String text) {
        ReturnUpdateGoodActivity.limitDecimalInput(this.activity, this.activity.ibvGoodPrice.getEditText(), text, 2);
    }
}
