package com.welrarex.middleware.callback;

import listener.ProgressListener;

/**
 * Redeclares onProgress, which reports a current count against a total.
 */
public interface ProgressCallback extends ProgressListener {
    @Override
    void onProgress(int current, int total);
}
