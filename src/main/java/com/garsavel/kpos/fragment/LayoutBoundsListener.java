package com.garsavel.kpos.fragment;

import android.view.ViewTreeObserver;

import com.garsavel.kpos.bean.ViewLocationBean;

/**
 * Layout listener for {@link MainRightFragment}.
 *
 * <p>Removes itself from the {@code ViewTreeObserver} so it runs only once, creates
 * the {@code ViewLocationBean} if the field is still null, then stores the screen
 * rectangle (left, top, right, bottom) of {@code rlRoot} in {@code viewLocation}.
 */
public final class LayoutBoundsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainRightFragment fragment;

    public LayoutBoundsListener(MainRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so later layouts do not measure again, and the code below never reruns
        // even if it throws.
        this.fragment.rlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.fragment.viewLocation == null) {
            this.fragment.viewLocation = new ViewLocationBean();
        }
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        int[] location = new int[2];
        this.fragment.rlRoot.getLocationOnScreen(location);
        this.fragment.viewLocation.left = location[0];
        this.fragment.viewLocation.top = location[1];
        // Right and bottom add the measured size to the screen origin. At (100, 50) with size
        // 300×200, this gives left 100, top 50, right 400, bottom 250.
        this.fragment.viewLocation.right = this.fragment.viewLocation.left + this.fragment.rlRoot.getMeasuredWidth();
        this.fragment.viewLocation.bottom = this.fragment.viewLocation.top + this.fragment.rlRoot.getMeasuredHeight();
    }
}
