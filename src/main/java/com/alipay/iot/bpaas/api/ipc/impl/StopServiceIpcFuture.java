/*
 * Asks the remote service to stop one service code for an app and delivers the returned
 * BPaaSResponse as this future's result. The four request fields are public and fixed at
 * construction. When the binder is an IBPaaSService2, stopBPaaSService is called with a stub whose
 * onResponse first notifies the SendCallback and then sets the result. Any other binder fails at
 * once.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;

import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

public class StopServiceIpcFuture extends IpcFuture<BPaaSResponse> {
    private final static String TAG = StopServiceIpcFuture.class.getSimpleName();

    /**
     * These values are passed unchanged to stopBPaaSService; none of them is checked for null
     * here.
     */
    public final String appId;
    public final String serviceCode;
    public final Bundle params;
    public final Bundle extInfo;

    public StopServiceIpcFuture(String appId,
                                String serviceCode,
                                Bundle params,
                                Bundle extInfo,
                                Handler handler,
                                FutureListener<BPaaSResponse> listener) {
        // Unlike InitIpcFuture, this constructor does not call setTimeoutDuration.
        super(null, handler, listener);
        this.appId = appId;
        this.serviceCode = serviceCode;
        this.params = params;
        this.extInfo = extInfo;
    }

    @Override
    public void send(final IInterface service, final SendCallback callback) throws RemoteException {
        if(service instanceof IBPaaSService2) {
            final long start = SystemClock.elapsedRealtime();
            ((IBPaaSService2)service).stopBPaaSService(appId,
                    serviceCode, params, extInfo, new IServiceCallback.Stub() {
                        @Override
                        public void onResponse(BPaaSResponse response) {
                            Log.d(TAG, "send response, use time:"+(SystemClock.elapsedRealtime()-start));
                            if(callback!=null) {
                                callback.onResponse(StopServiceIpcFuture.this);
                            }
                            // Whatever BPaaSResponse arrives is wrapped with
                            // createSuccessResponse; none of its fields is inspected here.
                            StopServiceIpcFuture.this.setResult(createSuccessResponse(response));
                        }

                        @Override
                        public void onEvent(String event, String appId, Bundle event2UI) {

                        }
                    });
        } else {
            // Fails with code 1001 and a null sub code, and the SendCallback is still notified
            // before the result is set.
            Log.w(TAG, "invalid service:"+service);
            if(callback!=null) {
                callback.onResponse(StopServiceIpcFuture.this);
            }
            setResult(createFailResponse(1001, null));
        }
    }
}
