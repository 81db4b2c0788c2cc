package com.welrarex.middleware.camera;

/**
 * Told when a camera source opens (true) or closes or fails (false).
 */
public interface CameraChangeListener {
    void onCameraChange(boolean opened);
}
