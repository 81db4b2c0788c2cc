/*
 * Handles amount changes in the VIP charge field. It moves the cursor to the end, hides any error,
 * then passes the new text to VipChargeActivity.onAmountTextChanged.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * 充值金额输入
 */
public final class VipChargeInputAction extends ThousandsInputAdapter {
    public final VipChargeActivity activity;

    public VipChargeInputAction(VipChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText editText, String inputStr) {
        ViewStyleUtils.moveCursorToEnd(activity.chargeAmtEdit);
        // The visibility is set only when the error is not already INVISIBLE.
        if (activity.tvChargeError.getVisibility() != View.INVISIBLE) {
            activity.tvChargeError.setVisibility(View.INVISIBLE);
        }
        VipChargeActivity.onAmountTextChanged(activity, inputStr, activity.chargeAmtEdit);
    }
}
