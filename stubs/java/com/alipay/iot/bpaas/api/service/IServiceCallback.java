/*
 * Stand-in for the binder interface IServiceCallback of Alipay's IoT BPaaS service, missing from the partial copy
 * of its client SDK (com.alipay.iot.bpaas.api in src/main/java): the events and response of a service call. Only a service object of
 * this process is reached through Stub.asInterface; no BPaaS service runs here.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IServiceCallback extends IInterface {

    void onResponse(BPaaSResponse response) throws RemoteException;

    void onEvent(String event, String appId, Bundle extra) throws RemoteException;

    abstract class Stub extends Binder implements IServiceCallback {

        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.IServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IServiceCallback ? (IServiceCallback) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
