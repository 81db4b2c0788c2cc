/*
 * Works out where a tab's indicator should sit and slides the indicator drawable between two tabs.
 * getTabBounds returns a tab's own view bounds, or a box centred on the tab that is the width of
 * its visible content but at least 24dp wide. contentSize measures that content as the union of
 * the tab's visible children. interpolate takes the bounds of both tabs and moves only the
 * drawable's left and right edges, keeping its current top and bottom.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ViewUtils;

public class TabIndicatorInterpolator {
    public static RectF getTabBounds(TabLayout tabLayout, View view) {
        int indicatorWidth;
        // A null tab gives an all-zero rectangle, so the indicator moves from or to x = 0.
        if (view == null) {
            return new RectF();
        }
        // Full-width indicators, and children that are not TabViews, use the view's own position
        // inside its parent.
        if (tabLayout.isTabIndicatorFullWidth() || !(view instanceof TabLayout.TabView)) {
            return new RectF((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
        }
        TabLayout.TabView tabView = (TabLayout.TabView) view;
        int[] contentSize = contentSize(tabView);
        int contentWidth = contentSize[0];
        int contentHeight = contentSize[1];
        // minimum indicator width of 24dp
        int minIndicatorWidth = (int) ViewUtils.dpToPx(tabView.getContext(), 24);
        if (contentWidth < minIndicatorWidth) {
            indicatorWidth = minIndicatorWidth;
        } else {
            indicatorWidth = contentWidth;
        }
        // Integer division truncates, so an odd width such as 73 gives halfWidth 36 and a box 72
        // wide.
        int centerX = (view.getLeft() + view.getRight()) / 2;
        int centerY = (view.getTop() + view.getBottom()) / 2;
        int halfWidth = indicatorWidth / 2;
        // The vertical extent follows the content height, but interpolate reads only left and
        // right.
        int top = centerY - (contentHeight / 2);
        int bottom = centerY + (contentHeight / 2);
        return new RectF((float) (centerX - halfWidth), (float) top, (float) (halfWidth + centerX), (float) bottom);
    }

    /**
     * Width and height of the box around the tab's visible children (its text, icon or custom
     * view); TabView keeps these to itself in this Material version.
     */
    private static int[] contentSize(TabLayout.TabView tabView) {
        // The first visible child sets the box instead of a zero origin. With no visible child the
        // result is {0, 0}, so the 24dp minimum applies.
        boolean initialized = false;
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        for (int c = 0; c < tabView.getChildCount(); c++) {
            View child = tabView.getChildAt(c);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            left = initialized ? Math.min(left, child.getLeft()) : child.getLeft();
            top = initialized ? Math.min(top, child.getTop()) : child.getTop();
            right = initialized ? Math.max(right, child.getRight()) : child.getRight();
            bottom = initialized ? Math.max(bottom, child.getBottom()) : child.getBottom();
            initialized = true;
        }
        return new int[] {right - left, bottom - top};
    }

    public void interpolate(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF startBounds = getTabBounds(tabLayout, startTitle);
        RectF endBounds = getTabBounds(tabLayout, endTitle);
        int startLeft = (int) startBounds.left;
        // Each edge is rounded on its own, so fraction = 0 gives exactly the start bounds and fraction = 1 the
        // end bounds.
        int left = startLeft + Math.round(((float) (((int) endBounds.left) - startLeft)) * fraction);
        // Top and bottom come from the drawable's current bounds, so a move between tabs never
        // changes its height.
        int top = indicator.getBounds().top;
        int startRight = (int) startBounds.right;
        indicator.setBounds(left, top, startRight + Math.round(((float) (((int) endBounds.right) - startRight)) * fraction), indicator.getBounds().bottom);
    }
}
