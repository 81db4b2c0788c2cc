/*
 * Resizes and restyles the settlement amount field as it is typed, and keeps the cursor at the end
 * of the text.
 */
package com.garsavel.kpos.ui;

import android.util.TypedValue;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.ViewStyleUtils;

import app.text.SimpleTextWatcher;

public final class SettlementShopTextWatcher extends SimpleTextWatcher {

    public SettlementShopTextWatcher(SettlementShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence inputAmount, int start, int before, int count) {
        ViewStyleUtils.refreshEditText(activity.etMoney);
        String amountStr = inputAmount.toString();
        // Longer input gets a smaller size. Fifteen or more characters use R60, eleven to fourteen
        // use R80 and shorter input uses R96, so a 12-character amount shows at R80.
        float textSize = amountStr.length() >= 15 ? activity.getResources().getDimension(R.dimen.R60) :
            (amountStr.length() >= 11 ? activity.getResources().getDimension(R.dimen.R80) : activity.getResources().getDimension(R.dimen.R96));
        activity.etMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.etMoney.setSelection(inputAmount.length());
    }

    public final SettlementShopActivity activity;
}
