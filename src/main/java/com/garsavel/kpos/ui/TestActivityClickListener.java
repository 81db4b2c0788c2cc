/*
 * Dispatches test page button clicks by the index given at construction. Index 0 opens the payment
 * waiting screen and schedules a ClockTaskRunnable on exchangeButton 200 ms later. Any other index
 * may launch a scan activity.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welterex.common.commonutils.PackageUtils;
import com.symetor.core.date.ClockTaskRunnable;

import api.AppConfig;

/**
 * 测试页按钮点击监听 — 根据 index 分发。
 */
public final class TestActivityClickListener implements View.OnClickListener {
    private final TestActivity activity;
    /**
     * Fixed per button; 0 and every other value are the only two cases.
     */
    private final int index;

    public TestActivityClickListener(TestActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                PayWaitingActivity.start2(activity, "100", "2.1", new EmptyPayWaitingListener());
                activity.exchangeButton.postDelayed(new ClockTaskRunnable(activity, 28), 200);
                break;
            default:
                // Every other index scans only when cameraScanCodePayment is "1". Otherwise the click does
                // nothing.
                if (TextUtils.equals("1", AppConfig.cameraScanCodePayment)) {
                    // The default action is replaced by the scanner's QR action when that scanner
                    // package is installed; the result returns to the activity with request code
                    // 11111.
                    Intent intent = new Intent("com.sunmi.scan");
                    if (PackageUtils.isSunmiScannerInstalled(activity)) {
                        intent.setAction("com.sunmi.scanner.qrscanner");
                    }
                    activity.startActivityForResult(intent, 11111);
                }
                break;
        }
    }
}
