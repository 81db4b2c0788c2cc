/*
 * Drives the loading screen's progress bar from an animator and decides when to pause or finish.
 * Each frame copies the animated value into maxProgress and the bar. Before login, frames run
 * until the value reaches displayedProgress, and then the animator pauses. After loginSuccess,
 * frames go on until the value is exactly 100, which shows completeTip and calls navigateNext.
 */
package com.garsavel.kpos.ui;

import android.animation.ValueAnimator;

public final class LoadingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingActivity activity;

    public LoadingAnimatorListener(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        LoadingActivity loadingActivity = this.activity;
        // The cast requires the animator to produce Float values.
        loadingActivity.maxProgress = (Float) animation.getAnimatedValue();
        loadingActivity.mProgressBar.setProgress((int) loadingActivity.maxProgress);
        float currentProgress = loadingActivity.maxProgress;
        // Hold the animation until login succeeds, then finish at 100.
        if (currentProgress < loadingActivity.displayedProgress || loadingActivity.loginSuccess) {
            // Finishing needs the value to equal 100.0 exactly, so only the frame that reaches
            // that value navigates.
            if (currentProgress != 100.0f || !loadingActivity.loginSuccess) {
                return;
            }
            loadingActivity.mProgressBar.setWenBen(loadingActivity.completeTip);
            loadingActivity.navigateNext();
            return;
        }
        loadingActivity.progressAnimator.pause();
    }
}
