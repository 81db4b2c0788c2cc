/*
 * Drives the countdown label on the open-card finish screen. Each tick shows the whole seconds
 * left in front of the back label. When time runs out, the label is reset and clicked as if the
 * user had pressed it.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.CountDownTextView;

/** 开卡完成页倒计时回调（返回按钮），结束时自动点击 */
public final class ContinueRechargeCountdownListener implements CountDownTextView.CountListener {
    public final VipOpenFinishActivity activity;

    public ContinueRechargeCountdownListener(VipOpenFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long diff, String postfixTime) {
        // diff is in milliseconds and integer division truncates, so 4999 ms shows as 4. With a
        // postfix of "s" and the flag check passing, the label reads "4s Enter " followed by the
        // back text.
        activity.continueRechargeTv.setText((diff / 1000) + postfixTime + " "
                + (AppUtils.isLFlagZeroOrTwo() ? "Enter " : "") + AppUtils.getStringRes(R.string.bt_back));
    }

    @Override
    public void onFinish() {
        activity.continueRechargeTv.setText((AppUtils.isLFlagZeroOrTwo() ? "Enter " : "") + AppUtils.getStringRes(R.string.bt_back));
        activity.continueRechargeTv.performClick();
    }
}
