/*
 * Stand-in for SFAiFreshLogger of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.api;

import android.util.Log;

public final class SFAiFreshLogger {
    private SFAiFreshLogger() {
    }

    public static void log(String msg) {
        Log.d("SFAiFresh", msg);
    }
}
