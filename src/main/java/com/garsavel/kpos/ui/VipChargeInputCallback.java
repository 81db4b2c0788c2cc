/*
 * Updates VipChargeActivity's pay state each time the recharge amount changes.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;
import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.ThousandsEditText;

public final class VipChargeInputCallback extends ThousandsInputAdapter {
    public final VipChargeActivity activity;

    public VipChargeInputCallback(VipChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText et, String digestedString) {
        // Paying is enabled only when canSubmitRecharge returns true and digestedString is empty;
        // then canPay is set and the button shows payAmountText and payButtonText. Otherwise
        // canPay is cleared and the button shows the go-to-recharge label. That label is prefixed
        // with "Enter " when isLFlagZeroOrTwo is true.
        if (activity.canSubmitRecharge() && TextUtils.isEmpty(digestedString)) {
            activity.canPay = true;
            activity.setPayEnabled(true);
            activity.lrTvToPay.refreshTexts(activity.payAmountText, activity.payButtonText);
        } else {
            activity.canPay = false;
            activity.setPayEnabled(false);
            activity.lrTvToPay.refreshTexts(AppUtils.isLFlagZeroOrTwo() ? "Enter " : "", AppUtils.getStringRes(R.string.bt_go_to_recharge));
        }
    }
}
