/*
 * Stand-in for Size of the UVC camera library com.serenegiant.usb (not served here), which the AI
 * middleware's USB camera controller uses: a preview size a UVC camera supports.
 */
package com.serenegiant.usb;

public class Size {

    public final int type;
    public final int frameType;
    public final int index;
    public final int width;
    public final int height;

    public Size(int type, int frameType, int index, int width, int height) {
        this.type = type;
        this.frameType = frameType;
        this.index = index;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
