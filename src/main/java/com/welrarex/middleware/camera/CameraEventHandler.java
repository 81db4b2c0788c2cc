package com.welrarex.middleware.camera;

/**
 * Told when the USB camera could not be opened.
 */
public interface CameraEventHandler {
    void onOpenFailed();
}
