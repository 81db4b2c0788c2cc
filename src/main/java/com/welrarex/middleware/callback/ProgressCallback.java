package com.welrarex.middleware.callback;

import com.github.jelmerk.knn.ProgressListener;

/**
 * Index-building progress (a current count against a total) reaches the middleware as the second
 * half of its load progress.
 */
public interface ProgressCallback extends ProgressListener {
    @Override
    default void updateProgress(int current, int total) {
        reportLoadProgressSecondHalf(current, total);
    }

    void reportLoadProgressSecondHalf(int current, int total);
}
