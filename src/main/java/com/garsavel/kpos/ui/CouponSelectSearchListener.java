package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import com.garsavel.kpos.view.ThousandsEditText;

public final class CouponSelectSearchListener extends a_2 {
    public final CouponSelectActivity activity;

    public CouponSelectSearchListener(CouponSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(ThousandsEditText thousandsEditText, String input) {
        activity.searchCode = input;
        // 用Handler实现延时搜索
        activity.mainHandler.removeCallbacks(activity.searchTimeoutTask);
        activity.mainHandler.postDelayed(activity.searchTimeoutTask, 500);
    }
}
