/*
 * Stand-in for RemoteRocketEngine of Alipay's IoT tiny-app remote rendering library (com.alipay.iot.iotiny.cl),
 * which the BPaaS copy's remote view classes use: the engine that binds the remote rendering service of
 * the face-pay app. That app is not installed here: the engine stays unbound, and init reports -16
 * (not bound) to its caller and callback.
 */
package com.alipay.iot.iotiny.cl.remote;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alipay.iot.iotiny.cl.callback.ICLCallback;

public class RemoteRocketEngine {

    public static final int ERROR_NOT_BOUND = -16;

    private static final RemoteRocketEngine INSTANCE = new RemoteRocketEngine();

    private String targetPackage;

    public static RemoteRocketEngine getInstance() {
        return INSTANCE;
    }

    public int init(Context context, boolean debug, String targetPackage, RemoteRocketEngineCallbackAbs engineCallback,
                    ICLCallback<Boolean> callback, Bundle extra) {
        this.targetPackage = targetPackage;
        if (callback != null) {
            callback.onFailed(ERROR_NOT_BOUND, 0, "remote rocket service of " + targetPackage + " not bound");
        }
        return ERROR_NOT_BOUND;
    }

    public boolean isBound() {
        return false;
    }

    public void tryBindRocketService() {
        Log.w("RemoteRocketEngine", "no remote rocket service of " + targetPackage + " to bind");
    }
}
