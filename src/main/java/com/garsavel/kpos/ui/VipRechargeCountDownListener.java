/*
 * Updates the continue-recharge button's caption while a countdown runs and clicks the button when
 * the countdown ends.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.CountDownTextView;

public final class VipRechargeCountDownListener implements CountDownTextView.CountListener {
    public final VipRechargeSuccessActivity activity;

    public VipRechargeCountDownListener(VipRechargeSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long time, String unit) {
        // time is divided by 1000 using integer division, e.g. 4500 with unit "s" gives "4s" and
        // the back text, prefixed with "Enter " when isLFlagZeroOrTwo() holds.
        activity.tvContinueRecharge.setText((AppUtils.isLFlagZeroOrTwo() ? "Enter " : "")
                + (time / 1000) + unit + " " + AppUtils.getStringRes(R.string.bt_back));
    }

    @Override
    public void onFinish() {
        // 倒计时结束，自动点击按钮
        activity.tvContinueRecharge.setText((AppUtils.isLFlagZeroOrTwo() ? "Enter " : "") + AppUtils.getStringRes(R.string.bt_back));
        // performClick runs the button's click handler as if it had been tapped.
        activity.tvContinueRecharge.performClick();
    }
}
