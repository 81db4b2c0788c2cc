/*
 * Keeps one CameraSource for the whole process and decides which implementation to build. open()
 * chooses by rule and api, then gives the new source its preview surface, change listener and
 * stored brightness before opening it. The other setters forward to the current source and also
 * keep their values, so a later open applies them. reconnect() closes and reopens the source on
 * the same surface and USB ids, at most once every ten seconds. Snapshots turn the latest NV21
 * frame into a Bitmap through a converter built on first use.
 */
package com.welrarex.middleware.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;

import com.welrarex.middleware.log.LogcatManager;

public class CameraManager {
    private CameraManager(){}

    private static CameraManager instance;

    /**
     * Decides what open() builds: AUTO (or no rule) requires a USB camera and uses CameraSwitcher,
     * ANDROID uses the built-in camera API, and any other rule builds a UsbCameraController.
     */
    public enum SelectionRule {
        AUTO(0),
        ANDROID(1),
        USB(2);

        public static SelectionRule from(int value){
            // Unknown values fall back to AUTO, so from(7) gives AUTO.
            switch (value){
                case 0:
                default:
                    return AUTO;
                case 1:
                    return ANDROID;
                case 2:
                    return USB;
            }
        }

        public final int value;

        SelectionRule(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Prints the numeric value, so the log in open() reads "rule = 1" for ANDROID.
            return value + "";
        }
    }

    private CameraSource camera;
    private Context context;
    private CameraChangeListener cameraChangeListener;
    /**
     * A value of 1 forces Camera1Device and 2 forces Camera2Source; any other value picks
     * Camera2Source from Lollipop onward and Camera1Device before it.
     */
    private int api;

    /**
     * Passed to the source's setRotation on open and again whenever it changes.
     */
    private int brightness;
    private SelectionRule rule;
    /**
     * Shared by the whole process and written by setUsbCameraBandWidth; the default is 1.
     */
    public static float usbCameraBandWidth = 1;
    /**
     * Time, in epoch milliseconds, of the last reconnect that went ahead.
     */
    private long lastReconnectTime = 0;

    private Nv21ToBitmapConverter nv21ToBitmap = null;
    private final SurfaceTexture cameraSurfaceTexture = new DummySurfaceTexture();

    /**
     * Created on first use. release() clears it, so the next call builds a fresh manager.
     */
    public static CameraManager getInstance() {
        if (instance == null){
            instance = new CameraManager();
        }
        return instance;
    }

    public int getBrightness(){
        // Returns the source's getRotation value, or 0 when there is no source.
        return camera == null ? 0 : camera.getRotation();
    }

    public byte[] getByteBuffer(){
        return isOpen() ? camera.getFrame() : null;
    }

    public CameraSource getCamera() {
        return camera;
    }

    public SurfaceTexture getCameraSurfaceTexture(){
        return cameraSurfaceTexture;
    }

    public SelectionRule getRule() {
        return rule;
    }

    public boolean isOpen(){
        return camera != null && camera.isReady();
    }

    /**
     * Same as the four-argument open but with no preview surface; note that pid comes before vid.
     */
    public void open(Context context, int pid, int vid){
        open(context, null, pid, vid);
    }

    public void open(Context context, Surface surface, int pid, int vid){
        // Only the first context is kept; init and the bitmap converter both use it later.
        if (this.context == null){
            this.context = context;
        }

        // Does nothing if a source already exists; close() or reconnect() must clear it first.
        if (camera == null){
            LogcatManager.printLogcat("rule = %s", rule);
            if (rule == SelectionRule.AUTO || rule == null){
                // With no USB camera present, the manager stays empty and isOpen() is false.
                if (!CameraSwitcher.hasUsbCamera(context)){
                    LogcatManager.printLogcat("not camera");
                    return;
                }
                camera = new CameraSwitcher(vid, pid, api);
            }else{
                if (rule.value == SelectionRule.ANDROID.value){
                    if (api == 1){
                        camera = new Camera1Device();
                    }else if (api == 2){
                        camera = new Camera2Source();
                    }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        camera = new Camera2Source();
                    }else {
                        camera = new Camera1Device();
                    }
                }else {
                    camera = new UsbCameraController(vid, pid);
                }
            }

            LogcatManager.printLogcat("Camera Type " + camera.getClass().getSimpleName());

            // The surface and listener are set before open(), so a source such as Camera1Device
            // can start preview and notify the listener while it opens.
            setPreviewDisplay(surface);
            camera.setChangeListener(cameraChangeListener);
            camera.init(this.context);
            camera.setRotation(brightness);
            camera.open();
        }
    }

    public void reconnect(){
        LogcatManager.printLogcat("重连摄像头");
        if (camera != null){
            // Example: a reconnect at 0 s runs, one at 9 s is ignored and one at 12 s runs. The
            // time is stamped before reopening, so a reopen that fails still counts.
            if (System.currentTimeMillis() - lastReconnectTime < 10000L){
                LogcatManager.printLogcat("频繁重连摄像头!!!");
                return;
            }
            lastReconnectTime = System.currentTimeMillis();
            synchronized (this){
                // These stay -1 unless the current source is a UsbCameraController, whose ids are
                // then reused for the reopened device.
                int vid = -1, pid = -1;
                if (camera instanceof UsbCameraController){
                    vid = ((UsbCameraController) camera).getVendorId();
                    pid = ((UsbCameraController) camera).getProductId();
                }
                // The current surface is detached before closing and passed to open() again, so
                // preview returns on the same view.
                Surface surface = camera.getPreviewSurface();
                if (surface != null){
                    setPreviewDisplay(null);
                }
                camera.close2();
                camera = null;
                open(context, surface, pid, vid);
            }
        }
    }

    public void close(){
        if (camera != null){
            camera.close2();
            camera = null;
        }
    }

    /**
     * Unlike close(), this also drops the singleton, so rule, api, listener and brightness are
     * lost.
     */
    public void release(){
        close();
        instance = null;
    }

    public void setApi(int api) {
        this.api = api;
    }

    public void setCameraChangeListener(CameraChangeListener cameraChangeListener) {
        this.cameraChangeListener = cameraChangeListener;
        // The listener is also stored, so sources built by later open() calls receive it.
        if (camera != null){
            camera.setChangeListener(cameraChangeListener);
        }
    }

    public boolean setRotation(int rotation){
        if (camera == null){
            return false;
        }else {
            // Delegates to the source's isFormatSupported and returns false when there is no
            // source.
            return camera.isFormatSupported(rotation);
        }
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
        if (camera != null) {
            camera.setRotation(brightness);
        }
    }

    public boolean setPreviewDisplay(Surface surface) {
        if (camera != null){
            // A non-null surface is flagged as a texture target.
            return camera.setSurface(surface, surface != null);
        }
        return false;
    }

    public void removePreviewDisplay(Surface surface){
        if (camera != null){
            camera.releaseSurface(surface);
        }
    }

    public void setRule(SelectionRule rule) {
        this.rule = rule;
    }

    public void setUsbCameraBandWidth(float usbCameraBandWidth) {
        CameraManager.usbCameraBandWidth = usbCameraBandWidth;
    }

    public Bitmap snapshot(){
        if (camera == null){
            return null;
        }
        // Converts the source's current frame at its preview size; returns null when there is no
        // source.
        return getNv21ToBitmap().convert(camera.getFrame(), camera.getPreviewWidth(), camera.getPreviewHeight(), null);
    }

    public boolean snapshot(Bitmap bitmap){
        if (camera == null){
            return false;
        }
        // Fills the caller's bitmap only if it is unrecycled ARGB_8888; true means the converter
        // produced a result.
        if (bitmap != null && !bitmap.isRecycled()){
            if (bitmap.getConfig() == Bitmap.Config.ARGB_8888){
                return getNv21ToBitmap().convert(camera.getFrame(), camera.getPreviewWidth(), camera.getPreviewHeight(), bitmap) != null;
            }
        }
        return false;
    }

    public Nv21ToBitmapConverter getNv21ToBitmap() {
        if (nv21ToBitmap == null){
            // Built with the context saved by the first open(), so that context is null if no open
            // has happened yet.
            nv21ToBitmap = new Nv21ToBitmapConverter(context);
        }
        return nv21ToBitmap;
    }

    public int getRotation(){
        if (camera == null){
            return 0;
        }
        camera.getCameraId();
        return 0;
    }
}
