/*
 * On each amount change, clears the stored input code and hides the error text. INVISIBLE keeps
 * its space in the layout. It then moves the cursor to the end of the new amount.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.view.ThousandsEditText;

public final class VipInputWithDateTextWatcher extends ThousandsInputAdapter {
    public final VipInputWithDateActivity activity;

    public VipInputWithDateTextWatcher(VipInputWithDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String amount) {
        VipInputWithDateActivity vipInputWithDateActivity = this.activity;
        vipInputWithDateActivity.inputCode = "";
        vipInputWithDateActivity.tvError.setVisibility(View.INVISIBLE);
        // The cursor goes to index amount.length(), e.g. an amount of "250" places it at 3.
        vipInputWithDateActivity.inputEdit.setSelection(amount.length());
    }
}
