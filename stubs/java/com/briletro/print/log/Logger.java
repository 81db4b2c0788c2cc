/*
 * Stand-in for the Logger of the printer SDK com.briletro.print, whose I/O copies (SerialAPI,
 * UsbNativeAPI) log through it: messages, optionally with a number, to the Android log.
 */
package com.briletro.print.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "PrintSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String msg, int value) {
        Log.i(TAG, msg + value);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, int value) {
        Log.e(TAG, msg + value);
    }
}
