/*
 * Global layout listener that copies, once after layout, the screen rectangle of the inventory
 * screen's flKeyBoard container into the activity's keyboardLocation bean.
 */
package com.garsavel.kpos.ui;

import android.view.ViewTreeObserver;

import com.garsavel.kpos.bean.ViewLocationBean;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InventoryOperateActivity activity;

    public KeyboardLayoutListener(InventoryOperateActivity inventoryOperateActivity) {
        activity = inventoryOperateActivity;
    }

    // Records the on-screen bounds of the keyboard container once it has been laid out
    @Override
    public final void onGlobalLayout() {
        InventoryOperateActivity inventoryOperateActivity = activity;
        // Removing the listener before measuring keeps later layout passes from running this code
        // again.
        inventoryOperateActivity.flKeyBoard.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // The bean is created on first use and otherwise updated in place.
        if (inventoryOperateActivity.keyboardLocation == null) {
            inventoryOperateActivity.keyboardLocation = new ViewLocationBean();
        }

        int[] iArr = new int[2];
        inventoryOperateActivity.flKeyBoard.getLocationOnScreen(iArr);

        ViewLocationBean viewLocationBean = inventoryOperateActivity.keyboardLocation;
        viewLocationBean.left = iArr[0];
        viewLocationBean.top = iArr[1];
        // A view at screen position (40, 600) measuring 800 by 300 gives right 840 and bottom 900.
        viewLocationBean.right = viewLocationBean.left + inventoryOperateActivity.flKeyBoard.getMeasuredWidth();
        viewLocationBean.bottom = viewLocationBean.top + inventoryOperateActivity.flKeyBoard.getMeasuredHeight();
    }
}
