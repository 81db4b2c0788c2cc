/*
 * Stand-in for UVCCamera of the UVC camera library com.serenegiant.usb (not served here), which the AI
 * middleware's USB camera controller uses: a UVC camera opened on a granted USB device. Its native UVC driver is not
 * part of this host: opening a camera fails with an IllegalStateException, and a camera that
 * was not opened has no sizes, no frames and no settings.
 */
package com.serenegiant.usb;

import android.hardware.usb.UsbDevice;
import android.view.Surface;

import java.util.Collections;
import java.util.List;

public class UVCCamera {

    private USBMonitor.UsbControlBlock ctrlBlock;

    public void open(USBMonitor.UsbControlBlock ctrlBlock) {
        throw new IllegalStateException("no UVC driver for " + (ctrlBlock != null ? ctrlBlock.getDevice() : null));
    }

    public UsbDevice getDevice() {
        return ctrlBlock != null ? ctrlBlock.getDevice() : null;
    }

    public void updateCameraParams() {
    }

    public List<Size> getSupportedSizeList() {
        return Collections.emptyList();
    }

    public void setPreviewSize(int width, int height, int frameFormat, float bandwidth) {
        throw new IllegalStateException("camera not opened");
    }

    public void setFrameCallback(IFrameCallback callback, int pixelFormat) {
    }

    public void setPreviewDisplay(Surface surface) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void getCache(byte[] buffer) {
    }

    public void setBrightness(int brightness) {
    }

    public int getBrightness() {
        return 0;
    }

    public int getMinZoom() {
        return 0;
    }

    public int getMaxZoom() {
        return 0;
    }

    public int getZoom() {
        return 0;
    }

    public void setZoom(int zoom) {
    }

    public void close() {
        ctrlBlock = null;
    }

    public void destroy() {
        close();
    }
}
