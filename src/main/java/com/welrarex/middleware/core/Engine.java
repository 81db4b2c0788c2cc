package com.welrarex.middleware.core;

/**
 * The inference engine the feature model is built for: model files carry fileSuffix in their
 * name, and versionSuffix follows the model version reported to the server.
 */
public enum Engine {
    MNN(".mnn", "");

    public final String fileSuffix;
    public final String versionSuffix;

    Engine(String fileSuffix, String versionSuffix) {
        this.fileSuffix = fileSuffix;
        this.versionSuffix = versionSuffix;
    }
}
