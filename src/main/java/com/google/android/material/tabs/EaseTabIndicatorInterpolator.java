package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;

/**
 * Moves the two indicator edges on different sine curves, so the indicator stretches toward the
 * new tab and then catches up.
 */
public final class EaseTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void interpolate(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        float f2;
        float f3;
        RectF tabBounds = getTabBounds(tabLayout, view);
        RectF tabBounds2 = getTabBounds(tabLayout, view2);
        // Moving right, the right edge leads with sin and the left edge trails with 1 - cos.
        // Moving left, the roles swap. At f = 0.5 the leading edge is at 0.707 and the trailing
        // edge at 0.293. Both edges are at 0 when f = 0 and at 1 when f = 1.
        if (tabBounds.left < tabBounds2.left) {
            double d = (double) f;
            double d2 = (d * 3.141592653589793d) / 2.0d;
            f3 = (float) (1.0d - Math.cos(d2));
            f2 = (float) Math.sin(d2);
        } else {
            double d3 = (double) f;
            double d4 = (d3 * 3.141592653589793d) / 2.0d;
            f3 = (float) Math.sin(d4);
            f2 = (float) (1.0d - Math.cos(d4));
        }
        int i = (int) tabBounds.left;
        LinearInterpolator linearInterpolator = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
        int i2 = i + Math.round(((float) (((int) tabBounds2.left) - i)) * f3);
        // Top and bottom keep the drawable's current bounds; only left and right move.
        int i3 = drawable.getBounds().top;
        int i4 = (int) tabBounds.right;
        drawable.setBounds(i2, i3, i4 + Math.round(((float) (((int) tabBounds2.right) - i4)) * f2), drawable.getBounds().bottom);
    }
}
