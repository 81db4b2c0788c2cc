/*
 * Stand-in for FeedbackProgressListener of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.ai.lib;

public interface FeedbackProgressListener {
    void onProgress(int progress, String message);
}
