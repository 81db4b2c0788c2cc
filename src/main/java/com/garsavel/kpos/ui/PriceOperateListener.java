package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

import app.text.ThousandsInputAdapter;

public final class PriceOperateListener extends ThousandsInputAdapter {
    public final ReturnUpdateGoodActivity activity;

    @Override
    public void onAmountChanged(ThousandsEditText view, String input) {
        // The price field, like the amount field, takes 2 decimals.
        ReturnUpdateGoodActivity.limitDecimalInput(activity, activity.ibvGoodPrice.getEditText(), input, 2);
    }

    public PriceOperateListener(ReturnUpdateGoodActivity activity) {
        this.activity = activity;
    }
}
