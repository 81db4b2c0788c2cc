package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Moves the two indicator edges on different sine curves, so the indicator stretches toward the
 * new tab and then catches up.
 */
public final class EaseTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void interpolate(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        float rightFraction;
        float leftFraction;
        RectF startBounds = getTabBounds(tabLayout, startTitle);
        RectF endBounds = getTabBounds(tabLayout, endTitle);
        // Moving right, the right edge leads with sin and the left edge trails with 1 - cos.
        // Moving left, the roles swap. At fraction = 0.5 the leading edge is at 0.707 and the trailing
        // edge at 0.293. Both edges are at 0 when fraction = 0 and at 1 when fraction = 1.
        if (startBounds.left < endBounds.left) {
            double angle = (fraction * Math.PI) / 2.0d;
            leftFraction = (float) (1.0d - Math.cos(angle));
            rightFraction = (float) Math.sin(angle);
        } else {
            double angle = (fraction * Math.PI) / 2.0d;
            leftFraction = (float) Math.sin(angle);
            rightFraction = (float) (1.0d - Math.cos(angle));
        }
        int startLeft = (int) startBounds.left;
        int left = startLeft + Math.round(((float) (((int) endBounds.left) - startLeft)) * leftFraction);
        // Top and bottom keep the drawable's current bounds; only left and right move.
        int top = indicator.getBounds().top;
        int startRight = (int) startBounds.right;
        indicator.setBounds(left, top, startRight + Math.round(((float) (((int) endBounds.right) - startRight)) * rightFraction), indicator.getBounds().bottom);
    }
}
