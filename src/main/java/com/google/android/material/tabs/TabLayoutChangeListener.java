/*
 * A layout-change listener that, each time the watched anchor view is laid out while visible,
 * calls TabView's private tryUpdateBadgeDrawableBounds through reflection, passing that anchor.
 */
package com.google.android.material.tabs;

import android.view.View;

import java.lang.reflect.Method;

public final class TabLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TabLayout.TabView tabView;
    public final View view;

    public TabLayoutChangeListener(TabLayout.TabView tabView, View view) {
        this.tabView = tabView;
        this.view = view;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View anchor = this.view;
        // Anchors that are invisible or gone are skipped, so their badge bounds are left as they
        // are.
        if (anchor.getVisibility() == View.VISIBLE) {
            // TabView keeps tryUpdateBadgeDrawableBounds private in material 1.2.1.
            try {
                // The method is looked up again on every layout pass.
                Method update = TabLayout.TabView.class.getDeclaredMethod("tryUpdateBadgeDrawableBounds", View.class);
                update.setAccessible(true);
                update.invoke(this.tabView, anchor);
            } catch (ReflectiveOperationException e) {
                // A failed reflective call becomes an unchecked exception that is thrown during
                // layout.
                throw new IllegalStateException(e);
            }
        }
    }
}
