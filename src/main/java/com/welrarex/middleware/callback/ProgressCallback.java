package com.welrarex.middleware.callback;

import listener.ProgressListener;

/**
 * Index-building progress (a current count against a total) reaches the middleware as the second
 * half of its load progress.
 */
public interface ProgressCallback extends ProgressListener {
    @Override
    default void onProgress(int current, int total) {
        reportLoadProgressSecondHalf(current, total);
    }

    void reportLoadProgressSecondHalf(int current, int total);
}
