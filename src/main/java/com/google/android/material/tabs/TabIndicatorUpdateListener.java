/*
 * On each frame of the indicator animation, computes the start and end tabs' indicator bounds
 * again and places the sliding indicator's left and right edges between them in proportion to the
 * animated fraction. Because the bounds are read every frame, tabs that change layout during the
 * animation are followed.
 */
package com.google.android.material.tabs;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

public final class TabIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View endView;
    public final TabLayout.SlidingTabIndicator owner;
    public final View startView;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        TabLayout.SlidingTabIndicator slidingTabIndicator = this.owner;
        // Material 1.2.1's indicator has no tweenIndicatorPosition: its edges are set from the two
        // tabs' bounds, each moved linearly by the fraction, as its own animation moves them.
        TabLayout tabLayout = (TabLayout) slidingTabIndicator.getParent();
        RectF start = TabIndicatorInterpolator.getTabBounds(tabLayout, this.startView);
        RectF end = TabIndicatorInterpolator.getTabBounds(tabLayout, this.endView);
        // For example, a start left of 0, an end left of 200 and a fraction of 0.5 place the left
        // edge at 100. The right edge is derived the same way.
        slidingTabIndicator.setIndicatorPosition(AnimationUtils.lerp((int) start.left, (int) end.left, animatedFraction),
                AnimationUtils.lerp((int) start.right, (int) end.right, animatedFraction));
    }

    public TabIndicatorUpdateListener(TabLayout.SlidingTabIndicator indicator, View startView, View endView) {
        this.owner = indicator;
        this.startView = startView;
        this.endView = endView;
    }
}
