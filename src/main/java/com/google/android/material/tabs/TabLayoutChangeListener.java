package com.google.android.material.tabs;

import android.view.View;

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
            this.tabLayout.tryUpdateBadgeDrawableBounds(view2);
        }
    }
}
