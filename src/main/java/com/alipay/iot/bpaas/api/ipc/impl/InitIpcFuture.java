/*
 * Sends an init request carrying the extra bundle to the remote service and turns the asynchronous
 * outcome into this future's Void result. send goes ahead only when the binder interface is an
 * IBPaaSService2. In each outcome (the stub's onSuccess, its onFail, or the invalid-service
 * branch) the SendCallback is notified before setResult is called. The timeout is set once, in the
 * constructor, through setTimeoutDuration.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;

import com.alipay.iot.bpaas.api.BPaaSInitCallback;
import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.IInitCallback;

public class InitIpcFuture extends IpcFuture<Void> {
    private final Bundle mExtInfo;
    private final BPaaSInitCallback mCallback;
    public InitIpcFuture(Bundle extInfo,
                         long timeout,
                         Handler handler,
                         BPaaSInitCallback callback,
                         FutureListener<Void> listener) {
        super(null, handler, listener);
        this.mExtInfo = extInfo;
        this.mCallback = callback;
        setTimeoutDuration(timeout);
    }
    @Override
    public void send(final IInterface service, final SendCallback callback) throws RemoteException {
        if(service instanceof IBPaaSService2) {
            // Durations are measured on the monotonic elapsedRealtime clock, so the logged times
            // are not affected by changes to the wall clock.
            final long start = SystemClock.elapsedRealtime();
            ((IBPaaSService2)service).init(mExtInfo, new IInitCallback.Stub() {
                @Override
                public void onSuccess() {
                    Log.i("IpcFeature", "init onSuccess, use time:"+(SystemClock.elapsedRealtime()-start));
                    if(callback!=null) {
                        callback.onResponse(InitIpcFuture.this);
                    }
                    setResult(createSuccessResponse(null));
                }

                @Override
                public void onFail(String subCode, String subMessage) {
                    Log.e("IpcFeature", "init onFail subCode="+subCode+
                            ",message="+subMessage+", use time="+(SystemClock.elapsedRealtime()-start));
                    if(callback!=null) {
                        callback.onResponse(InitIpcFuture.this);
                    }
                    // Only subCode reaches the failure response, under code 1001; subMessage is
                    // logged and then dropped.
                    setResult(createFailResponse(1001, subCode));
                }
            });
        } else {
            Log.w("IpcFeature", "invalid service:"+service);
            if(callback!=null) {
                callback.onResponse(InitIpcFuture.this);
            }
            // A service that is not an IBPaaSService2 fails at once with code 1001 and a null sub
            // code, and no remote call is made.
            setResult(createFailResponse(1001, null));
        }
    }
}
