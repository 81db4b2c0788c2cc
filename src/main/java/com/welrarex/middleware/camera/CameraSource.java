/*
 * Base for camera backends: holds the preview size (640x480 until a backend sets one), the change
 * listener, the current output surface and whether the caller supplied none. Optional features
 * return neutral defaults: no zoom, no supported formats, camera id 0. getPreviewSurface() reports
 * null whenever the last surface given was null, even if a subclass stored its own surface in the
 * field.
 */
package com.welrarex.middleware.camera;

import android.content.Context;
import android.view.Surface;

public abstract class CameraSource {

    protected int previewWidth = 640;
    protected int previewHeight = 480;
    protected CameraChangeListener changeListener;
    protected Surface surface;
    protected boolean noSurface;

    public abstract void close2();

    public abstract void setRotation(int rotation);

    public void setPreviewSize2(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public abstract void init(Context context);

    /**
     * Clears the surface only when the one released is the current one, passing null through
     * setSurface() so subclasses react as to any other change.
     */
    public void releaseSurface(Surface surface) {
        if (surface == this.surface) {
            setSurface(null, false);
        }
    }

    public void setChangeListener(CameraChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public boolean setSurface(Surface surface, boolean attach) {
        noSurface = surface == null;
        return false;
    }

    public abstract int getRotation();

    public void setZoom(int x) {

    }

    public boolean isFormatSupported(int format) {
        return false;
    }

    public abstract byte[] getFrame();

    public int getMaxZoom() {
        return 0;
    }

    public abstract boolean isReady();

    public int getMinZoom() {
        return 0;
    }

    public abstract void open();

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getCameraId() {
        return 0;
    }

    public final Surface getPreviewSurface() {
        if (noSurface) {
            return null;
        }
        return surface;
    }

}
