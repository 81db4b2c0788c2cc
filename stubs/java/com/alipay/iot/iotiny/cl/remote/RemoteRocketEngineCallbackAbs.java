/*
 * Stand-in for RemoteRocketEngineCallbackAbs of Alipay's IoT tiny-app remote rendering library (com.alipay.iot.iotiny.cl),
 * which the BPaaS copy's remote view classes use: what the engine asks of and reports to its host
 * (the copy's RemoteViewAPIImpl subclasses it).
 */
package com.alipay.iot.iotiny.cl.remote;

import android.content.ComponentName;

import com.alipay.iot.iotiny.cl.ICLNativeCallback;
import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.iot.iotiny.cl.callback.ICLCallback;

public abstract class RemoteRocketEngineCallbackAbs {

    public abstract void onServiceConnectChanged(ComponentName name, boolean connected);

    public abstract void fetchPkg(ICLRocket.StartAppRequest request, ICLCallback<ICLNativeCallback.Pkg> callback);

    public abstract int executeOn(int threadType, Runnable runnable);

    public abstract void onLog(int level, String tag, String log);

    public abstract void onError(int code, String msg, int subCode, int stage, String extra);

    public abstract void onReport(String report);
}
