/*
 * Stand-in for CallIpcFuture of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: a generic call to the BPaaS service built by IpcCaller; its
 * result is the bundle the service answers with.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;

public class CallIpcFuture extends IpcFuture<Bundle> {

    private final IpcCaller caller;

    public CallIpcFuture(IpcCaller caller, Handler handler, FutureListener<Bundle> listener) {
        super(null, handler, listener);
        this.caller = caller;
    }

    @Override
    public void send(IInterface service, SendCallback callback) throws RemoteException {
        if (!(service instanceof IBPaaSService2)) {
            if (callback != null) {
                callback.onResponse(this);
            }
            return;
        }
        Bundle result = caller.send((IBPaaSService2) service);
        if (callback != null) {
            callback.onResponse(this);
        }
        setResult(createSuccessResponse(result));
    }
}
