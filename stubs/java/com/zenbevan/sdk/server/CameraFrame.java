/*
 * Stand-in for CameraFrame of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.sdk.server;

/**
 * A camera frame as the service hands it over; the pixel bytes come separately through a channel.
 */
public class CameraFrame {
    public int width;
    public int height;
    public int format;
    public byte[] data;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFormat() {
        return format;
    }

    public byte[] getData() {
        return data;
    }
}
