/*
 * Records rlRoot's screen rectangle into InventoryOperateActivity.keyboardBtnLocation once the
 * first global layout pass completes.
 */
package com.garsavel.kpos.ui;

import android.view.ViewTreeObserver;

import com.garsavel.kpos.bean.ViewLocationBean;

/**
 * 根布局监听器
 *
 * 监听 rlRoot 的首次全局布局完成事件，记录其在屏幕上的位置与尺寸。
 */
public final class RootLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InventoryOperateActivity activity;

    public RootLayoutListener(InventoryOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this run only once, so later layouts do not update the stored
        // location.
        activity.rlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // An existing bean is reused and overwritten in place.
        if (activity.keyboardBtnLocation == null) {
            activity.keyboardBtnLocation = new ViewLocationBean();
        }
        int[] location = new int[2];
        activity.rlRoot.getLocationOnScreen(location);
        activity.keyboardBtnLocation.left = location[0];
        activity.keyboardBtnLocation.top = location[1];
        // Right and bottom are left and top plus the measured size, so left 100 with width 300
        // gives right 400.
        activity.keyboardBtnLocation.right = activity.keyboardBtnLocation.left + activity.rlRoot.getMeasuredWidth();
        activity.keyboardBtnLocation.bottom = activity.keyboardBtnLocation.top + activity.rlRoot.getMeasuredHeight();
    }
}
