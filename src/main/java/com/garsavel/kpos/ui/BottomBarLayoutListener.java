/*
 * Records the on-screen bounds of the activity's llBottom view once its layout is done, storing
 * them in the activity's shared bottomLocation bean and creating that bean if it is null.
 */
package com.garsavel.kpos.ui;

import android.view.ViewTreeObserver;

import com.garsavel.kpos.bean.ViewLocationBean;

public final class BottomBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TicketTemplateSaveActivity activity;

    public BottomBarLayoutListener(TicketTemplateSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        TicketTemplateSaveActivity target = this.activity;
        // The listener removes itself before measuring, so later layout passes cannot overwrite
        // the stored bounds and the measurement runs only once.
        target.llBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (target.bottomLocation == null) {
            target.bottomLocation = new ViewLocationBean();
        }
        int[] location = new int[2];
        target.llBottom.getLocationOnScreen(location);
        target.bottomLocation.left = location[0];
        target.bottomLocation.top = location[1];
        ViewLocationBean viewLocationBean = target.bottomLocation;
        // Right and bottom come from the top-left corner plus the measured size: a view at (100,
        // 600) measuring 300 by 80 gives right 400 and bottom 680.
        viewLocationBean.right = viewLocationBean.left + target.llBottom.getMeasuredWidth();
        viewLocationBean = target.bottomLocation;
        viewLocationBean.bottom = viewLocationBean.top + target.llBottom.getMeasuredHeight();
    }
}
