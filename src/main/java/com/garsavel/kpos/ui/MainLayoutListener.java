/*
 * One-shot global layout listener that records the keyboard frame's on-screen bounds into the main
 * activity's viewLocation, creating the bean when it is null.
 */
package com.garsavel.kpos.ui;

import android.view.ViewTreeObserver;

import com.garsavel.kpos.bean.ViewLocationBean;

public final class MainLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public MainLayoutListener(MainActivity activity01) {
        activity = activity01;
    }

    public final MainActivity activity;

    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes this run once, on the first layout pass, when measured sizes
        // are known.
        activity.flKeyBoard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (activity.viewLocation == null) {
            activity.viewLocation = new ViewLocationBean();
        }
        int[] location = new int[2];
        activity.flKeyBoard.getLocationOnScreen(location);
        ViewLocationBean bean = activity.viewLocation;
        bean.left = location[0];
        bean.top = location[1];
        // Right and bottom add the measured size to the screen position: left 100 with width 300
        // gives right 400.
        bean.right = location[0] + activity.flKeyBoard.getMeasuredWidth();
        bean.bottom = location[1] + activity.flKeyBoard.getMeasuredHeight();
    }
}
