/*
 * Stand-in for SFAiFreshFeatureProcessListener of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.api;

public interface SFAiFreshFeatureProcessListener {
    void onProcess(int count, int total);

    void onFinish(int code, String msg);
}
