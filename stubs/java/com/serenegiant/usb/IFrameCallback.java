/*
 * Stand-in for IFrameCallback of the UVC camera library com.serenegiant.usb (not served here), which the AI
 * middleware's USB camera controller uses: receives the preview frames of a UVC camera.
 */
package com.serenegiant.usb;

import java.nio.ByteBuffer;

public interface IFrameCallback {

    void onFrame(ByteBuffer frame);
}
