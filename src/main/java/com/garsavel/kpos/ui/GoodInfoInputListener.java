/*
 * Passes each amount change on the good info screen to the activity's input formatter, which
 * formats the text in ibvInput's edit text.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class GoodInfoInputListener extends ThousandsInputAdapter {
    public GoodInfoInputListener(UpdateGoodInfoActivity updateGoodInfoActivity) {
        this.activity = updateGoodInfoActivity;
    }

    public final UpdateGoodInfoActivity activity;

    @Override
    public void onAmountChanged(ThousandsEditText thousandsEditText, String input) {
        UpdateGoodInfoActivity updateGoodInfoActivity = this.activity;
        // The edit text passed with the event is not used; the formatter works on ibvInput's
        // field.
        updateGoodInfoActivity.inputFormatter.format(updateGoodInfoActivity.ibvInput.getEditText(), input, false);
    }
}
