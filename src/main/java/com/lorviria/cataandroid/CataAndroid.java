/*
 * Exposes three native entry points from the cata_android library, which is loaded when the class
 * is first initialized.
 */
package com.lorviria.cataandroid;

import android.content.Context;

public class CataAndroid {
    public static final int INITIAL_STATE = 0;

    static {
        System.loadLibrary("cata_android");
    }

    public static native void initContext(Context context);

    public static native int init(String PacketName, String SignCertHash);

    public static native boolean isStarted();
}
