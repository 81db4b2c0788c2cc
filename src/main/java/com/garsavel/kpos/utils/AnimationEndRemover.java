/*
 * Listener that takes one ImageView out of its FrameLayout when an animation ends and ignores the
 * start and repeat events.
 */
package com.garsavel.kpos.utils;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 动画结束，移除 ImageView
 */
public final class AnimationEndRemover implements Animation.AnimationListener {
    public final FrameLayout layout;
    public final ImageView imageView;

    public AnimationEndRemover(FrameLayout layout, ImageView imageView) {
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // ViewFlyHelper passes the root layout and its snapshot copy here, so the temporary view
        // is removed when the flight ends.
        layout.removeView(imageView);
    }
}
