/*
 * Rebuilds the VIP integral transfer preview each time the amount changes. It moves the cursor to
 * the end, syncs the number keyboard, hides the error and enables the F5 confirm button only when
 * the amount is not empty.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class VipIntegralTextWatcher extends ThousandsInputAdapter {
    public final VipIntegralDumpActivity activity;

    @Override
    public final void onAmountChanged(ThousandsEditText view, String s) {
        VipIntegralDumpActivity vipIntegralDumpActivity = activity;
        ViewStyleUtils.moveCursorToEnd(vipIntegralDumpActivity.ibvInput.getEditText());
        // Clears both balance additions, so the preview shows only the integral change.
        vipIntegralDumpActivity.selectedVip.balance_add = "";
        vipIntegralDumpActivity.selectedVip.gift_balance_add = "";
        vipIntegralDumpActivity.numberKeyboardConfig.update(vipIntegralDumpActivity.ibvInput.getEditText(), s, false);
        vipIntegralDumpActivity.tvTipError.setVisibility(View.INVISIBLE);
        vipIntegralDumpActivity.tkTvConfirm.setEnabled(!TextUtils.isEmpty(s));
        if (!TextUtils.isEmpty(s)) {
            // Stored as a negative amount. For example, "100" becomes "-100", so the preview shows
            // the points being taken from the member.
            vipIntegralDumpActivity.selectedVip.integral_add = "-".concat(s);
            vipIntegralDumpActivity.tkTvConfirm.updateContent("F5", AppUtils.getStringRes(R.string.bt_confirm_Integral_dump));
        } else {
            vipIntegralDumpActivity.tkTvConfirm.updateContent("F5", AppUtils.getStringRes(R.string.tip_enter_the_transfer_credit));
            vipIntegralDumpActivity.selectedVip.integral_add = "";
        }
        // Rebinds the VIP info view last, after every field of selectedVip has been set.
        vipIntegralDumpActivity.vivVipInfo.bindDetail(vipIntegralDumpActivity.selectedVip);
    }

    public VipIntegralTextWatcher(VipIntegralDumpActivity vipIntegralDumpActivity) {
        super();
        this.activity = vipIntegralDumpActivity;
    }
}
