/*
 * Chooses a camera backend when open() is called and forwards the CameraSource calls to it. A USB
 * camera found as a UVC device takes priority; otherwise a built-in camera gets Camera1Device for
 * cameraType 1, Camera2Source for 2, and for any other value Camera2Source from Lollipop on, else
 * Camera1Device. Context, surface, listener and a rotation set before opening are kept here so
 * each new delegate is set up with them, also when restartDelegate() replaces the current one.
 * init() only stores the context, so it must come before open().
 */
package com.welrarex.middleware.camera;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.view.Surface;

import com.garsavel.kpos.ui.MultiActionListener;
import com.welrarex.middleware.log.LogcatManager;

import java.util.HashMap;

public class CameraSwitcher extends CameraSource {

    private CameraSource delegate;
    private Context context;
    private Surface cachedSurface;
    private final int vendorId;
    private final int productId;
    private final int cameraType;
    /**
     * Handed to the USB controller as its listener; the built-in camera delegates never get it.
     */
    private final CameraEventHandler eventHandler = new MultiActionListener(this, 24);


    /**
     * Holds only a rotation set before any delegate exists; later calls go straight to the
     * delegate and are not stored here.
     */
    private int rotation;

    public CameraSwitcher(int vendorId, int productId, int cameraType) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.cameraType = cameraType;
    }

    public static boolean hasCamera(Context context) {
        boolean androidCamera = hasAndroidCamera();
        boolean usbCamera = hasUsbCamera(context);
        LogcatManager.printLogcat("has android camera %s,has usb camera %s", androidCamera, usbCamera);
        return androidCamera || usbCamera;
    }

    static boolean hasUsbCamera(Context context) {
        UsbManager um = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = um.getDeviceList();
        for (UsbDevice device : deviceList.values()) {
            if (UsbCameraController.isUvcDevice(device)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasAndroidCamera() {
        return Camera.getNumberOfCameras() > 0;
    }

    /**
     * Closes the current delegate and opens a built-in camera in its place, whatever kind the old
     * one was; a delegate must already exist.
     */
    public static void restartDelegate(CameraSwitcher obj) {
        obj.switchDelegate();
    }

    private void switchDelegate() {
        delegate.close2();
        openAndroidCamera();
    }

    /**
     * Does nothing when the legacy API counts no cameras, leaving delegate unchanged. The listener
     * is passed again because Camera2Source.close2() drops its own.
     */
    private void openAndroidCamera() {
        if (hasAndroidCamera()) {
            LogcatManager.printLogcat("open android camera");
            if (cameraType == 1) {
                delegate = new Camera1Device();
            } else if (cameraType == 2) {
                delegate = new Camera2Source();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    delegate = new Camera2Source();
                } else {
                    delegate = new Camera1Device();
                }
            }
            delegate.init(context);
            delegate.setSurface(cachedSurface, cachedSurface != null);
            delegate.setChangeListener(changeListener);
            delegate.open();
        }
    }

    /**
     * Unlike openAndroidCamera, this sets the surface before init() and also forwards the stored
     * rotation.
     */
    private void openUsbCamera() {
        LogcatManager.printLogcat("open usb camera");
        delegate = new UsbCameraController(vendorId, productId);
        delegate.setSurface(cachedSurface, cachedSurface != null);
        delegate.init(context);
        ((UsbCameraController) delegate).setListener(eventHandler);
        delegate.setRotation(rotation);
        delegate.setChangeListener(changeListener);
        delegate.open();
    }

    @Override
    public void close2() {
        if (delegate != null) {
            delegate.close2();
        }
    }

    @Override
    public void setRotation(int rotation) {
        if (delegate == null) {
            this.rotation = rotation;
        } else {
            delegate.setRotation(rotation);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void releaseSurface(Surface surface) {
        if (delegate != null) {
            delegate.releaseSurface(surface);
        }
        if (surface == cachedSurface) {
            cachedSurface = null;
        }
    }

    @Override
    public void setChangeListener(CameraChangeListener changeListener) {
        // Also stored in the base field so that delegates created later receive it.
        if (delegate != null) {
            delegate.setChangeListener(changeListener);
        }
        super.setChangeListener(changeListener);
    }

    @Override
    public boolean setSurface(Surface surface, boolean attach) {
        super.setSurface(surface, attach);
        // Kept so a delegate created later, including on restart, gets the current surface.
        this.cachedSurface = surface;
        // With no delegate yet, the surface is only cached and true is returned.
        if (delegate != null) {
            return delegate.setSurface(surface, attach);
        }
        return true;
    }

    @Override
    public int getRotation() {
        if (delegate != null) {
            return delegate.getRotation();
        }
        return 0;
    }

    @Override
    public byte[] getFrame() {
        if (delegate != null) {
            return delegate.getFrame();
        }
        return null;
    }

    @Override
    public void setZoom(int x) {
        if (delegate != null) {
            delegate.setZoom(x);
        }
    }

    // UsbCameraController reports its current zoom here and its maximum in getMinZoom.
    @Override
    public int getMaxZoom() {
        return delegate != null ? delegate.getMaxZoom() : 0;
    }

    @Override
    public int getMinZoom() {
        return delegate != null ? delegate.getMinZoom() : 0;
    }

    @Override
    public boolean isReady() {
        // False before open() or when no backend could be opened.
        return delegate != null && delegate.isReady();
    }

    @Override
    public void open() {
        // A UVC device attached at this moment wins over any built-in camera.
        if (hasUsbCamera(context)) {
            openUsbCamera();
        } else {
            openAndroidCamera();
        }
    }


    public CameraSource getDelegate() {
        return delegate;
    }


    @Override
    public int getPreviewHeight() {
        // Reads the delegate's protected fields directly; without a delegate it falls back to the
        // base defaults, 480 here and 640 for the width.
        if (delegate != null) {
            return delegate.previewHeight;
        }
        return 480;
    }

    @Override
    public int getPreviewWidth() {
        if (delegate != null) {
            return delegate.previewWidth;
        }
        return 640;
    }
}
