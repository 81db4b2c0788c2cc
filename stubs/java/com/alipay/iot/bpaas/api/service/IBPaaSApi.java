/*
 * Stand-in for IBPaaSApi of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the client API that the copy's BPaaSApiImpl implements and
 * BPaaSApi, SubscriberManager and BoothComponentImpl call.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

import com.alipay.iot.bpaas.api.BPaaSInitCallback;
import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.ipc.IpcListener;
import com.alipay.iot.bpaas.api.ipc.impl.IpcCaller;

import java.util.Map;

public interface IBPaaSApi {

    interface AppInitListener {
        void onInited(AppInfo appInfo);
    }

    void addIpcListener(IpcListener listener);

    void removeIpcListener(IpcListener listener);

    void addAppInitedListener(AppInitListener listener);

    void removeAppInitedListener(AppInitListener listener);

    void init(String appId, AppInfo appInfo, Bundle params, long timeout, BPaaSInitCallback callback);

    boolean isConnected();

    void invoke(String appId, String serviceCode, Map<String, Object> params, String sessionId,
                BPaaSCallback callback, boolean innerInvoke);

    String startService(String appId, String serviceCode, Bundle params, BPaaSCallback callback);

    void stopBPaaSService(String sessionId, String appId, String serviceCode, Bundle params, BPaaSCallback callback);

    String getInitedAppId();

    void call(String appId, IpcCaller caller, Bundle extInfo, BPaaSCallback callback);
}
