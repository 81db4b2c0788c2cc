/*
 * Stand-in for ScaleBitmap of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmpos.bean;

import android.graphics.Bitmap;

public class ScaleBitmap {
    public final String key;
    public final Bitmap raw;

    public ScaleBitmap(String key, Bitmap raw) {
        this.key = key;
        this.raw = raw;
    }

    public Bitmap getRaw() {
        return raw;
    }
}
