/*
 * Global layout listener that copies, once after layout, the screen rectangle of the shortcut key
 * activity's llTemplateName row into that activity's bottomLocation bean.
 */
package com.garsavel.kpos.ui;

import android.view.ViewTreeObserver;

import com.garsavel.kpos.bean.ViewLocationBean;

public final class TemplateNameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public TemplateNameLayoutListener(ShortcutKeySaveActivity shortcutKeySaveActivity) {
        this.activity = shortcutKeySaveActivity;
    }

    public final ShortcutKeySaveActivity activity;

    // Records the on-screen bounds of the template name row once it has been laid out
    @Override
    public void onGlobalLayout() {
        ShortcutKeySaveActivity shortcutKeySaveActivity = this.activity;
        // Unregistering first stops later layout passes from computing the bounds again.
        shortcutKeySaveActivity.llTemplateName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The bean is created on first use and otherwise overwritten in place.
        if (shortcutKeySaveActivity.bottomLocation == null) {
            shortcutKeySaveActivity.bottomLocation = new ViewLocationBean();
        }
        int[] iArr = new int[2];
        shortcutKeySaveActivity.llTemplateName.getLocationOnScreen(iArr);
        shortcutKeySaveActivity.bottomLocation.left = iArr[0];
        shortcutKeySaveActivity.bottomLocation.top = iArr[1];
        // Right and bottom add the measured width and height to the screen position, e.g. top 500
        // and height 80 give bottom 580.
        shortcutKeySaveActivity.bottomLocation.right = shortcutKeySaveActivity.bottomLocation.left + shortcutKeySaveActivity.llTemplateName.getMeasuredWidth();
        shortcutKeySaveActivity.bottomLocation.bottom = shortcutKeySaveActivity.bottomLocation.top + shortcutKeySaveActivity.llTemplateName.getMeasuredHeight();
    }
}
