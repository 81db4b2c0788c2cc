package com.google.android.material.tabs;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Drives one indicator animation between two views fixed when the animator is built.
 */
public final class TabIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View endView;
    public final TabLayout.SlidingTabIndicator owner;
    public final View startView;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The fraction has already passed through the animator's interpolator and runs from 0 to
        // 1.
        float animatedFraction = valueAnimator.getAnimatedFraction();
        TabLayout.SlidingTabIndicator slidingTabIndicator = this.owner;
        View view = this.startView;
        View view2 = this.endView;
        slidingTabIndicator.tweenIndicatorPosition(view, view2, animatedFraction);
    }

    public TabIndicatorUpdateListener(TabLayout.SlidingTabIndicator indicator, View view, View view2) {
        this.owner = indicator;
        this.startView = view;
        this.endView = view2;
    }
}
