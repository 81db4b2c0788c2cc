package com.garsavel.kpos.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to the picture picker. The picker draws its own thumbnails and asks the
 * engine for nothing, so the one shared instance is all the callers need.
 */
public final class GlideImageEngine implements ImageEngine {

    private GlideImageEngine() {
    }

    public static final class InstanceHolder {
        public static final GlideImageEngine instance = new GlideImageEngine();
    }
}
