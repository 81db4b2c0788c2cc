package com.welrarex.middleware.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Turns an NV21 camera frame into an ARGB_8888 bitmap.
 */
public class Nv21ToBitmapConverter {
    public final Context context;

    public Nv21ToBitmapConverter(Context context) {
        this.context = context;
    }

    /**
     * Draws into reuse when one is given, otherwise returns a new bitmap; null when there is no
     * frame or it cannot be decoded.
     */
    public Bitmap convert(byte[] nv21, int width, int height, Bitmap reuse) {
        if (nv21 == null || width <= 0 || height <= 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, out)) {
            return null;
        }
        byte[] jpeg = out.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        if (decoded == null || reuse == null) {
            return decoded;
        }
        new Canvas(reuse).drawBitmap(decoded, null, new Rect(0, 0, reuse.getWidth(), reuse.getHeight()), null);
        decoded.recycle();
        return reuse;
    }
}
