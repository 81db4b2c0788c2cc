/*
 * Runs a Camera2 device on its own handler thread and delivers single preview frames as NV21 byte
 * arrays. init() must run first to get the camera service and start that thread. open() then opens
 * the first camera id, and onOpened picks a size, builds a YUV ImageReader and creates a capture
 * session over the preview surface and that reader. onConfigured starts a repeating preview
 * request and marks the source ready. Between getFrame() calls the image listener drains frames,
 * and getFrame() takes the next one under the same monitor and converts it; the object monitor
 * guards the reader and the lock array serialises session setup.
 */
package com.welrarex.middleware.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import com.welrarex.middleware.log.LogcatManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"MissingPermission", "NewApi"})
public class Camera2Source extends CameraSource {

    // Set only after onOpened has queued session creation, and cleared on disconnect, error or
    // close2; setSurface uses it to decide whether the session must be rebuilt.
    private CameraDevice cameraDevice;
    private android.hardware.camera2.CameraManager cameraManager;
    private HandlerThread handlerThread;
    private Handler handler;
    private ImageReader imageReader;

    // True only once the repeating request is running; isReady() returns it, and getFrame() gives
    // null while it is false.
    private boolean sessionConfigured = false;

    // Zero-length array used only as a monitor, so that session rebuilding in setSurface and
    // repeating-request setup in onConfigured never overlap; the reader itself is guarded by this
    // object's monitor instead.
    private final byte[] lock = new byte[]{};

    private final CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            LogcatManager.printLogcat("Camera onOpened");


            try {
                // Candidate sizes come from the JPEG output list, and the chosen one is then used
                // both for the YUV_420_888 reader and as the preview size.
                CameraCharacteristics cc = cameraManager.getCameraCharacteristics(camera.getId());
                StreamConfigurationMap configMap = cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] sizes = configMap.getOutputSizes(ImageFormat.JPEG);
                Size size = pickPreviewSize(sizes);
                setPreviewSize2(size.getWidth(), size.getHeight());
                LogcatManager.printLogcat("user preview size %s", size);
                // The reader is swapped under the object monitor, which the image listener and
                // getFrame() also lock, so neither sees a reader closed while in use; it holds at
                // most 3 images.
                synchronized (Camera2Source.this) {
                    if (imageReader != null) {
                        imageReader.close();
                    }
                    imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 3);
                }

                imageReader.setOnImageAvailableListener(imageListener, handler);
                // Session callbacks run on the same handler thread as this method, so onConfigured
                // cannot start until this method returns, and cameraDevice below is already set
                // when createCaptureRequest() reads it.
                camera.createCaptureSession(getSurfaces(), sessionCallback, handler);
                if (changeListener != null) {
                    changeListener.onCameraChange(true);
                }
                cameraDevice = camera;
            } catch (Exception e) {
                LogcatManager.printLogcat(e);
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Unlike onError, a disconnect also tells the listener that the camera is gone.
            if (changeListener != null) {
                changeListener.onCameraChange(false);
            }
            camera.close();
            cameraDevice = null;
            sessionConfigured = false;
            LogcatManager.printLogcat("Camera onDisconnected");
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            LogcatManager.printLogcat("Camera onError %d", error);
            camera.close();
            sessionConfigured = false;
            cameraDevice = null;
        }
    };

    private final CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            synchronized (lock) {
                LogcatManager.printLogcat("onConfigured");
                try {
                    // The request targets the preview surface and the reader, both outputs of this
                    // session; if it throws, the source stays not ready.
                    session.setRepeatingRequest(createCaptureRequest(), null, handler);
                    sessionConfigured = true;
                } catch (Exception e) {
                    sessionConfigured = false;
                    LogcatManager.printLogcat(e);
                }
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            LogcatManager.printLogcat("onConfigureFailed");
            sessionConfigured = false;
        }
    };

    // Takes and closes each new image at once so the reader, capped at 3 images, never fills and
    // stalls the stream; it locks the same monitor as getFrame(), so it cannot take an image while
    // that call is waiting for one.
    private final ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            synchronized (Camera2Source.this) {
                Image image = imageReader == null ? null : imageReader.acquireNextImage();
                if (image != null) {
                    image.close();
                }
            }
        }
    };

    @Override
    public void close2() {
        // Order: clear readiness, notify and drop the listener, close the device, close the reader
        // under the monitor; the handler thread is stopped last, after its queued messages run, so
        // a fresh init() is needed before this instance can reopen.
        sessionConfigured = false;
        if (changeListener != null) {
            changeListener.onCameraChange(false);
            changeListener = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        synchronized (this) {
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
        }
        handlerThread.quitSafely();
    }

    @Override
    public void setRotation(int rotation) {

    }

    @Override
    public void init(Context context) {
        // Device, session and image callbacks all run on this one thread.
        cameraManager = (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        handlerThread = new HandlerThread("AndroidCamera2");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public boolean setSurface(Surface surface, boolean attach) {
        // A non-null surface that is no longer valid is rejected, and the current surface is kept.
        if (surface != null && !surface.isValid()) {
            LogcatManager.printLogcat("surface invalid");
            return false;
        }
        if (surface == null) {
            // With no caller surface the camera still needs an output, so one is made from the
            // shared SurfaceTexture sized to the current preview size, e.g. 640x480 before
            // onOpened has picked a size.
            SurfaceTexture st = CameraManager.getInstance().getCameraSurfaceTexture();
            st.setDefaultBufferSize(getPreviewWidth(), getPreviewHeight());
            this.surface = new Surface(st);
        } else {
            this.surface = surface;
        }
        // The caller's argument, not this.surface, goes to the base class, so getPreviewSurface()
        // returns null for the internal texture surface.
        super.setSurface(surface, attach);
        // With a device already open, a new session over the new surface list replaces the old
        // one, and onConfigured restarts the repeating request.
        if (cameraDevice != null) {//预览界面切换
            synchronized (lock) {
                configSurface();
            }
        }
        return true;
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public byte[] getFrame() {
        synchronized (this) {
            byte[] re;
            long time = System.currentTimeMillis();
            // Polls acquireNextImage() without sleeping until an image arrives, the session stops
            // being configured, or 100 ms pass; the last two cases return null.
            for (; ; ) {
                if (!sessionConfigured) {
                    return null;
                }
                if (Math.abs(System.currentTimeMillis() - time) > 100) {
                    return null;
                }
                Image mImage = imageReader.acquireNextImage();
                if (mImage == null) continue;
                re = convertToNv21(mImage);
                mImage.close();
                break;
            }
            return re;
        }
    }

    // Packs a YUV_420_888 image into NV21: w*h luma bytes, then interleaved V/U bytes at quarter
    // resolution, w*h*3/2 in all, e.g. 460800 bytes for 640x480.
    private byte[] convertToNv21(Image image) {
        int w = image.getWidth(), h = image.getHeight();
        int dataLength = w * h;
        dataLength = dataLength * 3 / 2;
        byte[] nv21 = new byte[dataLength];

        Image.Plane[] planes = image.getPlanes();//planes的长度始终为3
        int remainingY = planes[0].getBuffer().remaining();
        int remainingU = planes[1].getBuffer().remaining();
        int remainingV = planes[2].getBuffer().remaining();

        int pixelStrideV = planes[2].getPixelStride();
        int rowStride = planes[2].getRowStride();

        byte[] y = new byte[remainingY];
        byte[] u = new byte[remainingU];
        byte[] v = new byte[remainingV];
        planes[0].getBuffer().get(y);
        planes[1].getBuffer().get(u);
        planes[2].getBuffer().get(v);

        // Fast path when chroma rows carry no padding and V is interleaved with U: the V buffer
        // already reads V,U,V,U..., so it is copied as one block of len/2 - 1 bytes, e.g. 153599
        // after 307200 Y bytes for 640x480, leaving the final output byte 0.
        if (rowStride == w && pixelStrideV == 2) {
            int len = rowStride * h;
            System.arraycopy(y, 0, nv21, 0, len);
            System.arraycopy(v, 0, nv21, len, len / 2 - 1);
        } else {
            // General path: rows are copied one at a time to drop row-stride padding, into packed
            // Y and VU buffers that are joined at the end.
            byte[] y2 = new byte[w * h];
            byte[] v2 = new byte[w * h / 2];

            for (int row = 0; row < h; row++) {
                int yIndex = planes[0].getRowStride() * row;
                int yIndex2 = row * w;
                System.arraycopy(y, yIndex, y2, yIndex2, w);

                if (row % 2 == 0) { // copy V on even rows.
                    // Chroma row row/2 starts at rowStride*row/2 in the source and at (row/2)*w in
                    // the output; for row 4 at width 640 that is source offset 2*rowStride and
                    // output offset 1280.
                    yIndex = rowStride * row / 2;
                    yIndex2 = yIndex2 / 2;
                    // Pixel stride 1 means V and U are separate packed planes, so the w/2 pairs
                    // per row are built by hand, V before U as NV21 needs.
                    if (pixelStrideV == 1) {
                        // Planar chroma: each V byte is paired with the U byte at the same place.
                        for (int col = 0; col < w / 2; col++) {
                            v2[yIndex2 + col * 2] = v[yIndex + col];
                            v2[yIndex2 + col * 2 + 1] = u[yIndex + col];
                        }
                    } else if (row == h - 2) {
                        // last v row.
                        System.arraycopy(v, yIndex, v2, yIndex2, w - 1);
                    } else {
                        // With pixel stride 2 the V buffer already holds V,U pairs, so a whole row
                        // of w bytes copies over; the last chroma row above copies only w-1 bytes,
                        // leaving its final byte 0.
                        System.arraycopy(v, yIndex, v2, yIndex2, w);
                    }
                }
            }

            System.arraycopy(y2, 0, nv21, 0, w * h);
            System.arraycopy(v2, 0, nv21, w * h, w * h / 2);

        }

        return nv21;
    }


    @Override
    public boolean isReady() {
        return sessionConfigured;
    }

    @Override
    public void open() {
        // Readiness is reset first so getFrame() returns null until the new session is configured;
        // only the first id in the camera list is used, and failures are logged, not thrown.
        try {
            sessionConfigured = false;
            String[] list = cameraManager.getCameraIdList();
            if (list == null || list.length <= 0) {
                LogcatManager.printLogcat("no android camera2");
                return;
            }
            cameraManager.openCamera(list[0], deviceCallback, handler);
        } catch (Exception e) {
            LogcatManager.printLogcat(e);
        }
    }

    // Preview surface first if present, then the reader, which must already exist;
    // createCaptureRequest() targets the same set, since every request target must be a session
    // output.
    private List<Surface> getSurfaces() {
        List<Surface> list = new ArrayList<>();
        if (surface != null) {
            list.add(surface);
        }
        list.add(imageReader.getSurface());
        return list;
    }

    private CaptureRequest createCaptureRequest() throws CameraAccessException {
        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW);
        if (surface != null) {
            builder.addTarget(surface);
        }
        builder.addTarget(imageReader.getSurface());
        return builder.build();
    }

    private void configSurface() {
        LogcatManager.printLogcat("configSurface");
        try {
            cameraDevice.createCaptureSession(getSurfaces(), sessionCallback, handler);
        } catch (Exception e) {
            LogcatManager.printLogcat(e);
        }
    }

    // Returns 640x480 for a null or empty list, or as soon as it is listed; otherwise the size
    // whose width plus height is nearest 1120, the sum for 640x480, with ties going to the earlier
    // entry. Against 800x600 (off by 280) and 720x480 (off by 80), 720x480 wins.
    private Size pickPreviewSize(Size[] choices) {
        if (choices == null || choices.length == 0) {
            return new Size(640, 480);
        }
        int deltaMin = Integer.MAX_VALUE;
        int pos = 0;
        for (int i = 0; i < choices.length; i++) {
            Size s = choices[i];
            if (s.getWidth() == 640 && s.getHeight() == 480) {
                return s;
            }
            int delta = Math.abs(s.getHeight() + s.getWidth() - 1120);
            if (delta < deltaMin) {
                deltaMin = delta;
                pos = i;
            }
        }
        return choices[pos];
    }

}
