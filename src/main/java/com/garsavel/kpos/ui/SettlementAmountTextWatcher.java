/*
 * Keeps the settlement amount field readable as the text grows: the cursor stays at the end and
 * the font shrinks in three steps by text length.
 */
package com.garsavel.kpos.ui;

import android.util.TypedValue;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.ViewStyleUtils;

import app.text.SimpleTextWatcher;

public final class SettlementAmountTextWatcher extends SimpleTextWatcher {
    public final SettlementActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ViewStyleUtils.moveCursorToEnd(activity.etMoney);
        String input = s.toString();
        
        float textSize;
        // Fewer than 11 characters use R120, 11 to 14 use R90, and 15 or more use R60; for
        // example, an 11-character amount gets R90.
        if (input.length() >= 15) {
            textSize = activity.getResources().getDimension(R.dimen.R60);
        }
        else if (input.length() < 11) {
            textSize = activity.getResources().getDimension(R.dimen.R120);
        }
        else {
            textSize = activity.getResources().getDimension(R.dimen.R90);
        }

        // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the size without scaling
        // it again.
        activity.etMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Setting the selection again after resizing puts the cursor after the last character.
        activity.etMoney.setSelection(activity.etMoney.getText().length());
    }

    public SettlementAmountTextWatcher(SettlementActivity activity) {
        this.activity = activity;
    }
}
