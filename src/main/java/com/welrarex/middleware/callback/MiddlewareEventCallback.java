/*
 * Base listener for middleware events in which every method does nothing, so a subclass overrides
 * only the hooks it needs. onModelUpdate returns MODEL_LATEST (0) unless overridden, and the
 * MODEL_* and PROGRESS_* constants name the integer codes used with these hooks.
 */
package com.welrarex.middleware.callback;

public class MiddlewareEventCallback {
    public static final int MODEL_LATEST = 0;
    public static final int MODEL_CURRENT = 1;
    public static final int MODEL_DECIDE = 2;

    public static final int PROGRESS_LOAD = 0;
    public static final int PROGRESS_LEARN = 1;
    public static final int PROGRESS_IMPORT = 2;

    public void onBeginLoadFeature(){}
    public void onLoadProgressChange(int state, int percent){}
    public void onPreLearn(int total){}
    public void onBatchLearn(){}
    public int onModelUpdate(long newVersion){ return MODEL_LATEST;}
    public void onUpgradeModel(boolean success, int model){}
    public void onInit(int error){}
    public void onUpdateStoreInfoResult(boolean success){}
    public void onClearFeature(){}

    public void onUnbindDevice(boolean success, int error){}
}
