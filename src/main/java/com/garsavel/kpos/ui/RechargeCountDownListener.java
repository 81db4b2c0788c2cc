/*
 * Drives the continue-recharge button label on VipRechargeSuccessActivity from a
 * CountDownTextView. Each tick rewrites the label with the whole seconds left, the unit and the
 * confirm text. When the countdown finishes, the count is dropped from the label and the button is
 * clicked programmatically, so its action fires without user input.
 */
package com.garsavel.kpos.ui;

import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.CountDownTextView;

public final class RechargeCountDownListener implements CountDownTextView.CountListener {
    public final VipRechargeSuccessActivity activity;

    public RechargeCountDownListener(VipRechargeSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick(long millis, String unit) {
        TextView textView = this.activity.tvContinueRecharge;
        StringBuilder stringBuilder = new StringBuilder();
        // The "Enter " prefix appears only when isLFlagZeroOrTwo holds. With 5000 ms left and unit
        // "s", the text reads "Enter 5s" plus the confirm label.
        stringBuilder.append(AppUtils.isLFlagZeroOrTwo() ? "Enter " : "");
        // Integer division truncates, so 4999 ms left shows as 4 and a final tick under one second
        // shows 0.
        stringBuilder.append(millis / 1000L);
        stringBuilder.append(unit);
        stringBuilder.append(" ");
        stringBuilder.append(AppUtils.getStringRes(R.string.confirm));
        textView.setText(stringBuilder.toString());
    }

    @Override
    public final void onFinish() {
        VipRechargeSuccessActivity vipRechargeSuccessActivity = this.activity;
        TextView textView = vipRechargeSuccessActivity.tvContinueRecharge;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppUtils.isLFlagZeroOrTwo() ? "Enter " : "");
        stringBuilder.append(AppUtils.getStringRes(R.string.confirm));
        textView.setText(stringBuilder.toString());
        // performClick runs the button's click listener as if the button were tapped. The label is
        // set first, so it already shows its final text when that listener runs.
        vipRechargeSuccessActivity.tvContinueRecharge.performClick();
    }
}
