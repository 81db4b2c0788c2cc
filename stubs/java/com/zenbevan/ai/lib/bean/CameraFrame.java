/*
 * Stand-in for CameraFrame of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.ai.lib.bean;

/**
 * One camera frame: its size, pixel format and the raw bytes.
 */
public class CameraFrame {
    private int width;
    private int height;
    private int format;
    private byte[] data;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
