/*
 * Stand-in for StartServiceIpcFuture of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the request that starts a BPaaS service under a session
 * (BPaaSApiImpl.startService); it counts how often it was sent, for the retries.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

public class StartServiceIpcFuture extends IpcFuture<BPaaSResponse> {

    private static final String TAG = "StartServiceIpcFuture";

    public final String appId;
    public final String serviceCode;
    public final AppInfo appInfo;
    public final Bundle params;
    public int requestCount;

    public StartServiceIpcFuture(String appId, String serviceCode, AppInfo appInfo, Bundle params, String sessionId,
            Handler handler, FutureListener<BPaaSResponse> listener) {
        super(sessionId, handler, listener);
        this.appId = appId;
        this.serviceCode = serviceCode;
        this.appInfo = appInfo;
        this.params = params;
    }

    @Override
    public void send(IInterface service, final SendCallback callback) throws RemoteException {
        requestCount++;
        if (!(service instanceof IBPaaSService2)) {
            Log.w(TAG, "invalid service:" + service);
            if (callback != null) {
                callback.onResponse(this);
            }
            return;
        }
        ((IBPaaSService2) service).startBPaaSService(appId, serviceCode, getSessionId(), params, new IServiceCallback.Stub() {
            @Override
            public void onResponse(BPaaSResponse response) {
                if (callback != null) {
                    callback.onResponse(StartServiceIpcFuture.this);
                }
                setResult(createSuccessResponse(response));
            }

            @Override
            public void onEvent(String event, String data, Bundle extra) {
                if (mListener != null) {
                    mListener.onEvent(event, data, extra);
                }
            }
        });
    }
}
