/*
 * Each change to the return amount passes ibvGoodAmt's inner EditText and the text to
 * limitDecimalInput with 2 as the last argument.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class ReturnUpdateGoodTextListener extends ThousandsInputAdapter {
    public final ReturnUpdateGoodActivity activity;

    @Override
    public void onAmountChanged(ThousandsEditText view, String input) {
        ReturnUpdateGoodActivity.limitDecimalInput(activity, activity.ibvGoodAmt.getEditText(), input, 2);
    }

    public ReturnUpdateGoodTextListener(ReturnUpdateGoodActivity activity) {
        this.activity = activity;
    }
}
