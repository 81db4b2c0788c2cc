/*
 * Stores one fixed tab position into the sliding indicator's selectedPosition, both when the
 * animation starts and when it ends.
 */
package com.google.android.material.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TabIndicatorResetListener extends AnimatorListenerAdapter {
    public final int position;
    public final TabLayout.SlidingTabIndicator owner;

    public TabIndicatorResetListener(TabLayout.SlidingTabIndicator indicator, int position) {
        this.owner = indicator;
        this.position = position;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.owner.selectedPosition = this.position;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Setting the position at the start means selectedPosition already names the target tab
        // while the animation runs. A cancelled Animator also calls onAnimationEnd, so the value
        // is the same either way.
        this.owner.selectedPosition = this.position;
    }
}
