/*
 * Clears the stored member number when the search input changes to another non-empty value.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class VipChargeSearchTextListener extends ThousandsInputAdapter {
    public final VipChargeSearchActivity activity;

    @Override
    public void onAmountChanged(ThousandsEditText view, String input) {
        // For example, with vipNo "1001", typing "1002" sets it to ""; empty input or exactly
        // "1001" leaves it as it is.
        if (!TextUtils.isEmpty(input) && !TextUtils.equals(input, activity.vipNo)) {
            activity.vipNo = "";
        }
    }

    public VipChargeSearchTextListener(VipChargeSearchActivity activity) {
        this.activity = activity;
    }
}
