/*
 * Wraps a cash box driven through three static JNI entry points, whose library is loaded once when
 * the class is initialized; the instance methods forward to those entry points.
 */
package com.sankuai.mtsdk;

public class CashBox {
    private static final String TAG = "CashBox";

    static {
        try {
            // Runs in the static initializer, so the library is loaded on first use of the class,
            // before any native method can be called.
            System.loadLibrary("CashBoxJNI");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static native int getStatusNative();

    public static native int openCashBoxNative();

    public static native int setDurationNative(int i);

    public int getStatus() {
        return -1;
    }

    public void setDuration(int duration) {
        // The int returned by the native call is discarded, so callers get no result from this
        // method.
        setDurationNative(duration);
    }

    public void openCashBox() {
        openCashBoxNative();
    }
}
