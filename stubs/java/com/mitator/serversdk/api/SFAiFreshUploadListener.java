/*
 * Stand-in for SFAiFreshUploadListener of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.api;

public interface SFAiFreshUploadListener {
    void onUploadFinish(int code, String msg);
}
