/*
 * Wraps a native feature library. Static native calls manage the model and an expiry value, and
 * instance calls run extraction on raw bytes, a bitmap or a file, exposing the last result through
 * cache(). Each getFeature overload runs one extraction. On status 0 it reads the native cache and
 * keeps a rounded copy in cachedFeatures, or clears that copy when the vector's first five values
 * sum to zero; getCache then returns the copy. On a nonzero status the earlier copy is left in
 * place.
 */
package com.welrarex.middleware.core;

import android.graphics.Bitmap;

import com.welrarex.middleware.callback.FilterListener;

final class FeatureExtractor {

    /**
     * Rounded copy of the last accepted vector. It is null before any accepted extraction, after a
     * zero-sum result, or after recycle.
     */
    private float[] cachedFeatures;

    static {
        // Throwable is caught so the class still loads when the library is missing; the native
        // methods would then throw UnsatisfiedLinkError when called.
        try {
            System.loadLibrary("osnn-lib");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public FeatureExtractor() {
    }

    public static native String GetExpireTime();

    public static native String[] filter(String[] keys, String[] entries, float[] vector, int offset, int count);

    public static native String getModelName();

    public static native void resize(String size);

    public static native void setExpireTime(String str);

    public static native void setListener(FilterListener filterListener);

    public static native int version();

    public static native void clearExpireTime();

    /**
     * Parses the native expiry string as a long. Any failure, including a null or non-numeric
     * string, yields 0, which is earlier than any current time, so LicenseManager's checks against
     * System.currentTimeMillis() treat it as expired.
     */
    public static long getExpireTime() {
        try {
            return Long.parseLong(GetExpireTime());
        } catch (Exception e) {
            return 0L;
        }
    }

    public native int init(String path, int option);

    private native void uninit();

    public native float[] cache();

    public native int feature(byte[] data, int width, int height);

    public native int featureBitmap(Bitmap bitmap);

    public native int featureFile(String path);

    public native int getHeight();

    public native int getPhotoFeature(String path, float[] features);

    public native int getWidth();

    public native boolean opticalFlow(byte[] data, int width, int height);

    public native void resetOpticalFlow();

    public native boolean savePhoto(String path);

    public native boolean saveWholePhoto(String path);

    public native boolean setCropArea(int left, int top, int right, int bottom);

    public native void test(float[] values);

    /**
     * Public entry to the private native release. It leaves cachedFeatures untouched; recycle
     * clears that separately.
     */
    public void unInit() {
        uninit();
    }

    public static native int getDimensions();

    public float[] getCache() {
        return cachedFeatures;
    }

    public int getFeature(Bitmap bitmap) {
        // Status 0 means extraction succeeded; any other status skips the cache update and is
        // returned as is.
        int status = featureBitmap(bitmap);
        if (status == 0) {
            // cache() must return at least five floats here, or the loop below throws
            // ArrayIndexOutOfBoundsException.
            float[] cache = cache();
            // the vector is only kept when its first five values do not sum to zero
            float sum = 0.0f;
            for (int i = 0; i < 5; i++) {
                sum += cache[i];
            }
            if (sum != 0.0f) {
                // A new array is allocated each time, so an array earlier handed out by getCache
                // is not changed.
                cachedFeatures = new float[cache.length];
                // For example, 0.12345678 becomes round(123456.78) = 123457, and 123457 / 1e6
                // gives 0.123457.
                for (int i = 0; i < cache.length; i++) {
                    // round to six decimal places
                    cachedFeatures[i] = Math.round(cache[i] * 1000000.0f) / 1000000.0f;
                }
            } else {
                cachedFeatures = null;
            }
        }
        return status;
    }

    public int getFeature(String path) {
        // Same flow as the bitmap overload, with the native library reading the image from path.
        int status = featureFile(path);
        if (status == 0) {
            float[] cache = cache();
            float sum = 0.0f;
            for (int i = 0; i < 5; i++) {
                sum += cache[i];
            }
            if (sum != 0.0f) {
                cachedFeatures = new float[cache.length];
                for (int i = 0; i < cache.length; i++) {
                    cachedFeatures[i] = Math.round(cache[i] * 1000000.0f) / 1000000.0f;
                }
            } else {
                cachedFeatures = null;
            }
        }
        return status;
    }

    public int getFeature(byte[] data, int width, int height) {
        // A null buffer returns status 1 without calling native code and leaves cachedFeatures as
        // it was.
        if (data == null) {
            return 1;
        }
        int status = feature(data, width, height);
        if (status == 0) {
            float[] cache = cache();
            float sum = 0.0f;
            for (int i = 0; i < 5; i++) {
                sum += cache[i];
            }
            if (sum != 0.0f) {
                cachedFeatures = new float[cache.length];
                for (int i = 0; i < cache.length; i++) {
                    cachedFeatures[i] = Math.round(cache[i] * 1000000.0f) / 1000000.0f;
                }
            } else {
                cachedFeatures = null;
            }
        }
        return status;
    }

    /**
     * Drops only the Java copy; the native cache and model stay loaded.
     */
    public void recycle() {
        cachedFeatures = null;
    }
}
