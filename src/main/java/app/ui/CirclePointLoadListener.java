/*
 * Calls startAnimation on the held loading view whenever an observed animation ends. When the
 * listener is attached to that view's own animator, this makes the animation repeat.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garsavel.kpos.view.CirclePointLoadView;

public final class CirclePointLoadListener extends AnimatorListenerAdapter {
    public final CirclePointLoadView loadView;

    public CirclePointLoadListener(CirclePointLoadView loadView) {
        this.loadView = loadView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        loadView.startAnimation();
    }
}
