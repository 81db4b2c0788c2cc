/*
 * Debounces coupon search input: each change stores the text in searchCode and restarts a 500 ms
 * delay on the main handler before searchTimeoutTask runs.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.view.ThousandsEditText;

public final class CouponSelectSearchListener extends ThousandsInputAdapter {
    public final CouponSelectActivity activity;

    public CouponSelectSearchListener(CouponSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText thousandsEditText, String input) {
        activity.searchCode = input;
        // 用Handler实现延时搜索
        activity.mainHandler.removeCallbacks(activity.searchTimeoutTask);
        activity.mainHandler.postDelayed(activity.searchTimeoutTask, 500);
    }
}
