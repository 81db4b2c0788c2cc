/*
 * Drives the continue-recharge button's label from a countdown and clicks the button when the
 * countdown ends.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.CountDownTextView;

public final class RechargeCountDownListener2 implements CountDownTextView.CountListener {
    public RechargeCountDownListener2(VipRechargeSuccessActivity activity01) {
        activity = activity01;
    }

    public final VipRechargeSuccessActivity activity;

    @Override
    public final void onFinish() {
        // At the end the label drops the seconds, and the programmatic click makes expiry act like
        // a press of the button.
        activity.tvContinueRecharge.setText(new StringBuilder().append(AppUtils.isLFlagZeroOrTwo() ? "Enter " : "")
                .append(AppUtils.getStringRes(R.string.bt_back)).toString());
        activity.tvContinueRecharge.performClick();
    }

    @Override
    public final void onTick(long millisUntilFinished, String content) {
        // Seconds are truncated: 4999 ms shows 4. When isLFlagZeroOrTwo is true the label reads
        // "Enter 4", then the content, a space and the back text.
        activity.tvContinueRecharge.setText(new StringBuilder().append(AppUtils.isLFlagZeroOrTwo() ? "Enter " : "")
                .append(millisUntilFinished / 1000L).append(content).append(" ")
                .append(AppUtils.getStringRes(R.string.bt_back)).toString());
    }
}
