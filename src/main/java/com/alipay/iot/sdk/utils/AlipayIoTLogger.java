/*
 * Static helpers that format a message with String.format and pass it to Logger. The tag is
 * "AlipayIoTLogger_Client_" plus the title. An UnsatisfiedLinkError from Logger is printed instead
 * of propagated. The overloads without a separate format string do nothing.
 */
package com.alipay.iot.sdk.utils;

import com.alipay.iot.sdk.log.Logger;

public class AlipayIoTLogger {

    private static final boolean DEBUG_MANUAL = false;
    private static final String TAG = "AlipayIoTLogger";

    public static void d(String title, String format, Object... args) {
        // Formatting happens outside the try, and only UnsatisfiedLinkError is caught, so a bad
        // format string throws to the caller.
        String s = String.format(format, args);

        try {
            Logger.d(TAG + "_Client_" + title, s);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * When the second argument is a String, the title-plus-format overload is the more specific
     * match and is chosen instead of this one.
     */
    public static void d(String title, Object... args) {

    }

    public static void i(String title, String format, Object... args) {
        try {
            String s = String.format(format, args);
            Logger.i(TAG + "_Client_" + title, s);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static void i(String title, Object... args) {

    }

    /**
     * Only formats the message; the result is not passed to Logger. A call whose second argument
     * is a String resolves to the title-plus-format overload below.
     */
    public static void e(String format, Object... args) {
        try {
            String.format(format, args);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static void e(String title, String format, Object... args) {
        String s = String.format(format, args);
        try {
            Logger.e(TAG + "_Client_" + title, s);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }
}
