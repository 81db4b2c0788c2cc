/*
 * Global layout listener that copies the screen rectangle of the shortcut key activity's llBottom
 * view into that activity's keyboardLocation, once, after a layout pass has measured the view.
 */
package com.garsavel.kpos.ui;

import android.view.ViewTreeObserver;

import com.garsavel.kpos.bean.ViewLocationBean;

public final class BottomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public BottomLayoutListener(ShortcutKeySaveActivity shortcutKeySaveActivity) {
        activity = shortcutKeySaveActivity;
    }

    public final ShortcutKeySaveActivity activity;

    // Records the on-screen bounds of the bottom bar once it has been laid out
    @Override
    public void onGlobalLayout() {
        ShortcutKeySaveActivity shortcutKeySaveActivity = activity;
        // Unregistering first makes this a one-shot capture, so later layout passes do not
        // overwrite keyboardLocation.
        shortcutKeySaveActivity.llBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // The bean is created only on first use; an existing one is updated in place rather than
        // replaced.
        if (shortcutKeySaveActivity.keyboardLocation == null) {
            shortcutKeySaveActivity.keyboardLocation = new ViewLocationBean();
        }

        int[] iArr = new int[2];
        shortcutKeySaveActivity.llBottom.getLocationOnScreen(iArr);
        shortcutKeySaveActivity.keyboardLocation.left = iArr[0];
        shortcutKeySaveActivity.keyboardLocation.top = iArr[1];

        ViewLocationBean viewLocationBean = shortcutKeySaveActivity.keyboardLocation;
        // Right and bottom come from the screen position plus the measured size, e.g. left 100 and
        // width 300 give right 400.
        viewLocationBean.right = viewLocationBean.left + shortcutKeySaveActivity.llBottom.getMeasuredWidth();
        viewLocationBean.bottom = viewLocationBean.top + shortcutKeySaveActivity.llBottom.getMeasuredHeight();
    }
}
