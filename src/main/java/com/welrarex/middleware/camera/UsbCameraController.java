/*
 * Drives a USB video camera through a USBMonitor and a UVCCamera. init builds the monitor and open
 * registers it; the monitor's callbacks request permission on attach, then open, size and start
 * the camera on connect. The camera handle uvcCamera is the shared state: most setters and getters
 * act on it when present and fall back to stored or zero values when it is null. Two scheduled
 * tasks guard startup: a rejected preview size unregisters the monitor and reopens after 5
 * seconds, and a preview that yields no frame within 5 seconds is restarted unless onFrame cancels
 * it first. close2 tears all of this down.
 */
package com.welrarex.middleware.camera;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;
import android.view.Surface;

import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.utils.DeviceInfoUtils;
import com.welrarex.middleware.utils.ThreadPoolExecutorUtils;
import com.serenegiant.usb.IFrameCallback;
import com.serenegiant.usb.Size;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.UVCCamera;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Usb摄像头的接口封装
 */
public class UsbCameraController extends CameraSource implements IFrameCallback {


    /**
     * Shared by all instances and sized on getFrame when the preview size changes. Other calls
     * reuse this array.
     */
    private static byte[] frameCache;
    private UVCCamera uvcCamera;
    private USBMonitor usbMonitor;
    String tag = getClass().getSimpleName();
    /**
     * 摄像头未打开时暂存的亮度
     */
    public int pendingBrightness = 50;
    /**
     * A value of -1 in productId and vendorId means no fixed device, and onAttach then accepts any
     * device that passes isUvcDevice.
     */
    public int productId;
    public int vendorId;
    private CameraEventHandler listener;
    /**
     * Pending 5-second retry, scheduled when setPreviewSize rejects the chosen size; close2
     * cancels it.
     */
    private ScheduledFuture reopenFuture;
    /**
     * Pending 5-second no-frame watchdog, started after startPreview and cancelled by onFrame or
     * close2.
     */
    private ScheduledFuture frameTimeoutFuture;

    private final USBMonitor.OnDeviceConnectListener usbListener = new USBMonitor.OnDeviceConnectListener() {
        @Override
        public void onAttach(UsbDevice device) {
            Log.i(tag, "onAttach : " + device.toString());
            //未指定vid、pid时，只打开usb摄像头
            boolean matches = productId != -1 && vendorId != -1
                    ? device.getProductId() == productId && device.getVendorId() == vendorId
                    : isUvcDevice(device);
            // Only matching devices get a permission request; all others are ignored.
            if (matches) {
                usbMonitor.requestPermission(device);
            }
        }

        @Override
        public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean flag) {
            LogcatManager.printLogcat(String.format("%s onConnect {%s, %s, %s, %s, %s}", tag, device.getProductId(), device.getVendorId(), device.getDeviceId(), device.getDeviceClass(), device.getDeviceSubclass()));
            // A device matched by vid/pid in onAttach is still dropped here unless it also passes
            // isUvcDevice.
            if (!isUvcDevice(device)) {
                return;
            }
            if (uvcCamera != null) {
                //防止多次onConnect
                return;
            }
            // Skips opening when the monitor has been unregistered since the permission request.
            if (!usbMonitor.isRegistered()) {
                return;
            }

            // The new camera is assigned to uvcCamera only after open succeeds, so a failed open
            // leaves isReady false and reports onOpenFailed.
            UVCCamera newCamera = new UVCCamera();
            try {
                newCamera.open(ctrlBlock);
            } catch (Exception e) {
                LogcatManager.printLogcat(e);
                if (null != listener) {
                    listener.onOpenFailed();
                }
                return;
            }
            uvcCamera = newCamera;
            uvcCamera.updateCameraParams();

            Size size = chooseSize(uvcCamera);
            LogcatManager.printLogcat("use preview size %d * %d", size.width, size.height);
            // Stores the chosen size through the inherited setter; the getters below read it back
            // for setPreviewSize and getFrame.
            setPreviewSize2(size.width, size.height);

            try {
                uvcCamera.setPreviewSize(getPreviewWidth(), getPreviewHeight(), 1, CameraManager.usbCameraBandWidth);
            } catch (IllegalArgumentException e) {
                LogcatManager.printLogcat(e);
                uvcCamera.destroy();
                uvcCamera = null;
                usbMonitor.unregister();
                // 尝试重新打开摄像头
                reopenFuture = ThreadPoolExecutorUtils.schedule(reopenRunnable, 5, TimeUnit.SECONDS);
                return;
            }
            // The callback is set before startPreview so that onFrame can cancel the watchdog
            // scheduled below.
            uvcCamera.setFrameCallback(UsbCameraController.this, 4);
            setSurface(surface, false);
            // Applies the brightness that setRotation stored while no camera was open.
            setRotation(pendingBrightness);
            uvcCamera.startPreview();
            if (null != changeListener) {
                changeListener.onCameraChange(true);
            }

            // If no onFrame arrives within 5 seconds, frameTimeoutRunnable restarts the preview.
            frameTimeoutFuture = ThreadPoolExecutorUtils.schedule(frameTimeoutRunnable, 5, TimeUnit.SECONDS);
        }

        @Override
        public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {
            LogcatManager.printLogcat("onDisconnect");
            // Reacts only when the detached device is the open camera; other devices are ignored.
            if (uvcCamera != null && device.equals(uvcCamera.getDevice())) {
                uvcCamera.close();

                CameraChangeListener changeListener1 = UsbCameraController.this.changeListener;
                if (changeListener1 != null) {
                    changeListener1.onCameraChange(false);
                }
                // Clearing the field lets a later onConnect open a camera again.
                uvcCamera = null;
            }
        }

        @Override
        public void onCancel(UsbDevice device) {
            LogcatManager.printLogcat("onCancel");
            if (null != listener) {
                listener.onOpenFailed();
            }
        }

        @Override
        public void onDettach(UsbDevice device) {
            LogcatManager.printLogcat("onDettach");
        }
    };
    private final Runnable reopenRunnable = new Runnable() {
        @Override
        public void run() {
            LogcatManager.printLogcat("尝试重新打开摄像头");
            open();
        }
    };
    private final Runnable frameTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogcatManager.printLogcat("5秒未收到摄像头数据,重新打开摄像头");
            // Stops the preview, waits one second, then sets the callback and surface again before
            // restarting; it does nothing if the camera was closed meanwhile, and it does not
            // reschedule itself.
            if (uvcCamera != null) {
                uvcCamera.stopPreview();
                ThreadPoolExecutorUtils.sleep(1000);
                uvcCamera.setFrameCallback(UsbCameraController.this, 4);
                setSurface(surface, false);
                uvcCamera.startPreview();
            }
        }
    };

    public UsbCameraController(int productId, int vendorId) {
        this.productId = productId;
        this.vendorId = vendorId;
    }

    static boolean isUvcDevice(UsbDevice device) {
        // Accepts only non-null devices whose device class is 239 and whose subclass is 2.
        return device != null && device.getDeviceClass() == 239 && device.getDeviceSubclass() == 2;
    }

    /**
     * 摄像头支持分辨率列表，这里只返回准备使用的
     *
     * @return width*height
     */
    private Size chooseSize(UVCCamera cam) {
        List<Size> sizes = cam.getSupportedSizeList();
        LogcatManager.printLogcat(sizes);
        // An empty list yields a 640*480 Size built locally.
        if (sizes.isEmpty()) {
            return new Size(0, 0, 0, 640, 480);
        }

        // 优先640*480，否则取宽高之和最接近1120的
        int MAX_S = 1120;
        int minS = Integer.MAX_VALUE;
        int minIndex = 0;
        for (int i = 0; i < sizes.size(); i++) {
            final Size size = sizes.get(i);
            if (size.width == 640 && size.height == 480) {
                return size;
            }
            // Distance of width+height from 1120 (640+480). For example, 800*600 gives |1400-1120|
            // = 280 and 320*240 gives 560, so 800*600 is chosen; ties keep the earlier entry
            // because the comparison is strict.
            int s = Math.abs(size.width + size.height - MAX_S);
            if (s < minS) {
                minS = s;
                minIndex = i;
            }
        }
        return sizes.get(minIndex);
    }

    @Override
    public void init(Context activity) {
        usbMonitor = new USBMonitor(activity, usbListener);
        // When a vid/pid was given but no such device is attached now, both fall back to -1, so
        // onAttach accepts any UVC device.
        if (productId != -1 && vendorId != -1 && DeviceInfoUtils.findUsbDevice(activity, productId, vendorId) == null) {
            productId = -1;
            vendorId = -1;
        }
    }

    public void setListener(CameraEventHandler listener) {
        this.listener = listener;
    }

    @Override
    public void open() {
        // Registering starts the attach callbacks; reopenRunnable calls this again after a failed
        // size setup.
        usbMonitor.register();
    }

    @Override
    public void close2() {
        // Cancels the watchdog first so that it cannot restart the preview on a camera being
        // destroyed.
        cancelFrameTimeout();

        CameraChangeListener changeListener1 = this.changeListener;
        if (changeListener1 != null) {
            changeListener1.onCameraChange(false);
            // Notifies once and then drops the listener, so the onDisconnect path does not report
            // again.
            this.changeListener = null;
        }

        UVCCamera cam = uvcCamera;
        if (cam != null) {
            cam.destroy();
            // Releases the surface only when the inherited noSurface flag is set.
            if (noSurface) {
                surface.release();
            }
            uvcCamera = null;
        }
        // usbMonitor becomes null here, so init must run again before open can be used.
        if (usbMonitor != null) {
            usbMonitor.unregister();
            usbMonitor.destroy();
            usbMonitor = null;
        }

        if (reopenFuture != null) {
            // cancel(false) lets a retry that is already running finish.
            reopenFuture.cancel(false);
        }
    }

    @Override
    public void setRotation(int rotate) {
        // The value is written as camera brightness; with no camera it is kept in
        // pendingBrightness for onConnect to apply.
        if (uvcCamera != null) {
            uvcCamera.setBrightness(rotate);
        } else {
            pendingBrightness = rotate;
        }
    }

    @Override
    public int getRotation() {
        // Returns the camera brightness, or 0 when no camera is open.
        return uvcCamera != null ? uvcCamera.getBrightness() : 0;
    }

    @Override
    public void setZoom(int zoom) {
        if (uvcCamera != null) {
            // Out-of-range values are silently ignored.
            if (zoom >= uvcCamera.getMinZoom() && zoom <= uvcCamera.getMaxZoom()) {
                uvcCamera.setZoom(zoom);
            }
        }
    }

    @Override
    public byte[] getFrame() {
        // null means no camera is open.
        if (uvcCamera == null) {
            return null;
        }
        // Reallocates only when the preview size has changed; for example, 640*480 needs
        // 640*480*3/2 = 460800 bytes. The same array is returned on every call, so the next
        // getFrame overwrites it.
        if (frameCache == null || frameCache.length != getPreviewHeight() * getPreviewWidth() * 3 / 2) {
            int width = getPreviewWidth();
            frameCache = new byte[getPreviewHeight() * width * 3 / 2];
        }
        uvcCamera.getCache(frameCache);
        return frameCache;
    }

    @Override
    public int getMaxZoom() {
        if (uvcCamera != null) {
            return uvcCamera.getZoom();
        }
        super.getMaxZoom();
        return 0;
    }

    @Override
    public int getMinZoom() {
        return uvcCamera != null ? uvcCamera.getMaxZoom() : 0;
    }

    @Override
    public void onFrame(ByteBuffer frame) {
        //有数据回调进来，说明设置正常，取消超时重置请求
        cancelFrameTimeout();
        LogcatManager.printLogcat("Camera onFrame");
    }

    private void cancelFrameTimeout() {
        // Leaves the reference in place when the task has already run, so later calls keep
        // checking isDone.
        if (frameTimeoutFuture != null && !frameTimeoutFuture.isDone()) {
            frameTimeoutFuture.cancel(false);
            frameTimeoutFuture = null;
        }
    }

    public void onBadPacket() {
        LogcatManager.printLogcat("bad packet");
    }

    @Override
    public boolean isReady() {
        // True from a successful onConnect until a disconnect, a size failure or close2.
        return uvcCamera != null;
    }

    @Override
    public boolean setSurface(Surface surface, boolean fromCameraManager) {
        // A non-null but invalid surface is rejected without changing any state; null is allowed.
        if (surface != null && !surface.isValid()) {
            LogcatManager.printLogcat("surface invalid");
            return false;
        }
        super.setSurface(surface, fromCameraManager);
        if (uvcCamera != null) {
            // With an open camera, null is replaced by a Surface over CameraManager's
            // SurfaceTexture, so the preview always has a display target.
            this.surface = surface == null ? new Surface(CameraManager.getInstance().getCameraSurfaceTexture()) : surface;
            uvcCamera.setPreviewDisplay(this.surface);
        } else {
            // Without a camera the surface is only stored, and onConnect applies it later.
            this.surface = surface;
        }
        return true;
    }

    public int getProductId() {
        return productId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public UsbDevice getDevice2() {
        // Null when no camera is open.
        return uvcCamera != null ? uvcCamera.getDevice() : null;
    }

}
