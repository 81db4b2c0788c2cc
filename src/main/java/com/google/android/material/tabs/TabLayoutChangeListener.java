package com.google.android.material.tabs;

import android.view.View;

import java.lang.reflect.Method;

public final class TabLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TabLayout.TabView tabLayout;
    public final View view;

    public TabLayoutChangeListener(TabLayout.TabView tabView, View view2) {
        this.tabLayout = tabView;
        this.view = view2;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        View view2 = this.view;
        // Badge bounds are recomputed only while the anchor view is VISIBLE (0); hidden anchors
        // are skipped.
        if (view2.getVisibility() == 0) {
            // TabView keeps tryUpdateBadgeDrawableBounds private in material 1.2.1.
            try {
                Method update = TabLayout.TabView.class.getDeclaredMethod("tryUpdateBadgeDrawableBounds", View.class);
                update.setAccessible(true);
                update.invoke(this.tabLayout, view2);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
