/*
 * Stand-in for the Logger of Landi's terminal device API (eptapi), as the partial copies in
 * src/main/java use it: one logger per class, errors go to the Android log.
 */
package com.landicorp.android.eptapi.log;

import android.util.Log;

public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }
}
