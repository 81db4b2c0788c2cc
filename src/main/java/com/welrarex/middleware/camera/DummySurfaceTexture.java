package com.welrarex.middleware.camera;

import android.graphics.SurfaceTexture;

/**
 * A texture no one draws, so the legacy camera can stream preview frames without a visible view.
 */
public class DummySurfaceTexture extends SurfaceTexture {

    public DummySurfaceTexture() {
        super(0);
    }
}
