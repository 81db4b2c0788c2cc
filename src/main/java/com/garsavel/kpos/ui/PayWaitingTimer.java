/*
 * Counts down 60 seconds in 1-second ticks for PayWaitingActivity and writes the remaining seconds
 * into timeView. On expiry it stops the loading animation, fires and clears the static listener,
 * and finishes the activity.
 */
package com.garsavel.kpos.ui;

import android.os.CountDownTimer;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

/**
 * 支付等待 60 秒倒计时：每秒刷新剩余秒数，结束时通知监听并关闭页面。
 */
public final class PayWaitingTimer extends CountDownTimer {

    public final PayWaitingActivity activity;

    public PayWaitingTimer(PayWaitingActivity activity) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 59400 ms left shows 59.
        activity.timeView.setText(activity.tipMessage + " "
                + (millisUntilFinished / 1000) + " "
                + AppUtils.getStringRes(R.string.label_seconds));
    }

    @Override
    public void onFinish() {
        // When self checkout is enabled, expiry does nothing and the page stays open.
        if (AppUtils.isSelfCheckoutEnabled()) {
            return;
        }
        if (activity.loadView != null) {
            activity.loadView.stopAnimation();
        }
        if (PayWaitingActivity.listener != null) {
            Object completed = PayWaitingActivity.listener;
            PayWaitingActivity.listener.onComplete();
            // The listener is cleared only if onComplete did not install a different one.
            if (PayWaitingActivity.listener == completed) {
                PayWaitingActivity.listener = null;
            }
        }
        activity.finish();
    }
}
