/*
 * Drives the legacy android.hardware.Camera API as a CameraSource. open() takes the default
 * camera, picks a preview size, sizes a buffer for one NV21 frame and starts preview through
 * setSurface. From then on, onPreviewFrame copies each frame into that buffer under frameLock, and
 * getFrame hands out copies of it. The camera receives its display as a PreviewSurfaceHolder that
 * reports whatever the surface field currently holds, so that field must be set before
 * setPreviewDisplay is called. close2() notifies the change listener and releases the camera.
 */
package com.welrarex.middleware.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.welrarex.middleware.config.SettingStore;
import com.welrarex.middleware.log.LogcatManager;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class Camera1Device extends CameraSource implements Camera.PreviewCallback {
    private Camera camera;
    /**
     * Guards frameBuffer between the preview callback, which writes it, and getFrame, which copies
     * it.
     */
    private ReentrantLock frameLock = new ReentrantLock();
    private PreviewSurfaceHolder surfaceHolder = new PreviewSurfaceHolder();

    /**
     * Records whether startPreview succeeded, so that setSurface stops a running preview before it
     * swaps displays.
     */
    private boolean previewStarted = false;
    private ByteBuffer frameBuffer;

    /**
     * Returns 640x480 if the camera offers it. Otherwise it returns the size whose width plus
     * height is closest to 1120 (the sum for 640x480), keeping the earlier size on a tie. Example:
     * between 800x600 (sum 1400, off by 280) and 320x240 (sum 560, off by 560), 800x600 wins.
     * Returns null if the camera lists no sizes.
     */
    private Camera.Size chooseBestPreviewSize(Camera.Parameters parameters){
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()){
            return null;
        }
        int index = 0;
        int target = 1120;
        int offset = Integer.MAX_VALUE;

        for (int i=0; i<sizes.size(); i++){
            Camera.Size size = sizes.get(i);
            if (size.width == 640 && size.height == 480){
                return size;
            }
            int tempOffset = Math.abs(size.width + size.height - target);
            if (tempOffset < offset){
                offset = tempOffset;
                index = i;
            }
        }
        return sizes.get(index);
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void close2() {
        if (camera != null){
            if (changeListener != null){
                changeListener.onCameraChange(false);
                changeListener = null;
            }
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public boolean setSurface(Surface surface, boolean texture) {
        if (surface != null && !surface.isValid()){
            LogcatManager.printLogcat("surface invalid");
            return false;
        }
        super.setSurface(surface, texture);
        if (camera != null){
            // A null surface is replaced by a Surface over the manager's shared SurfaceTexture, so
            // preview and frame callbacks can run without a visible view.
            this.surface = surface == null ? new Surface(CameraManager.getInstance().getCameraSurfaceTexture()) : surface;
            if (previewStarted){
                camera.stopPreview();
            }
            try {
                // The holder reads this.surface, which was assigned just above.
                camera.setPreviewDisplay(surfaceHolder);
                camera.setPreviewCallback(this);
                camera.startPreview();
                previewStarted = true;
            } catch (IOException e){
                e.printStackTrace();
                previewStarted = false;
                return false;
            }
        }else {
            // Without an open camera, the surface is only stored.
            this.surface = surface;
        }
        return true;
    }

    @Override
    public void setRotation(int rotation) {
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public boolean isFormatSupported(int format) {
        // Only the four right angles are applied: the value goes into the camera parameters'
        // rotation and is saved under CAMERA_ROTATION. Any other value is ignored, and the method
        // returns true in every case.
        if (format == 0 || format == 90 || format == 180 || format == 270){
            if(camera != null){
                Camera.Parameters parameters = camera.getParameters();
                parameters.setRotation(format);
                SettingStore.putLong("CAMERA_ROTATION", format);
                camera.setParameters(parameters);
            }
        }
        return true;
    }

    @Override
    public byte[] getFrame() {
        // Stays null until open() has allocated the buffer.
        if (frameBuffer == null){
            return null;
        }
        frameLock.lock();
        // Returns a copy of the backing array taken under the lock, so later frames cannot change it.
        byte[] frameData = frameBuffer.array().clone();
        frameLock.unlock();
        return frameData;
    }

    @Override
    public boolean isReady() {
        return camera != null;
    }

    @Override
    public void open() {
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null if
            // there is none; any exception is only logged, which leaves camera null.
            camera = Camera.open();
        }catch (Exception e){
            LogcatManager.printLogcat(e);
        }
        if (camera != null){
            LogcatManager.printLogcat("set camera parameters");
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = chooseBestPreviewSize(parameters);
            if (size != null){
                LogcatManager.printLogcat("use preview size %d * %d", size.width, size.height);
                setPreviewSize2(size.width, size.height);
                parameters.setPreviewSize(getPreviewWidth(), getPreviewHeight());
            }else {
                LogcatManager.printLogcat("get preview size null");
            }
            // NV21 uses 12 bits per pixel, so one frame takes width*height*3/2 bytes; 640x480
            // needs 460800. The size is read back from the parameters, so the camera's default is
            // used when no size was chosen.
            frameBuffer = ByteBuffer.allocate(parameters.getPreviewSize().width * parameters.getPreviewSize().height * 3 / 2);
            camera.setParameters(parameters);
            // Starts preview on the dummy texture surface.
            setSurface(null, false);
            // The listener hears true only when a camera was actually opened.
            if (changeListener != null){
                changeListener.onCameraChange(true);
            }
        }else {
            LogcatManager.printLogcat("camera is null");
        }
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        try {
            // With a zero wait, a frame that arrives while getFrame holds the lock is dropped
            // rather than blocking the camera thread.
            if (frameLock.tryLock(0L, TimeUnit.SECONDS)){
                ((Buffer) frameBuffer).clear();
                frameBuffer.put(bytes);
                frameLock.unlock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Minimal SurfaceHolder handed to setPreviewDisplay. getSurface returns the outer device's
     * current surface, and every other method does nothing or returns null or false.
     */
    public class PreviewSurfaceHolder implements SurfaceHolder {
        @Override
        public void addCallback(Callback callback) {}

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            return null;
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public Canvas lockCanvas() {
            return null;
        }

        @Override
        public Canvas lockCanvas(Rect inOutDirty) {
            return null;
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public void setFixedSize(int width, int height) {}

        @Override
        public void setFormat(int format) {}

        @Override
        public void setKeepScreenOn(boolean screenOn) {}

        @Override
        public void setSizeFromLayout() {}

        @Override
        public void setType(int type) {}

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {}
    }
}
