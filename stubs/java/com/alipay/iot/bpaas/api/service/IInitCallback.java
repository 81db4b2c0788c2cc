/*
 * Stand-in for the binder interface IInitCallback of Alipay's IoT BPaaS service, missing from the partial copy
 * of its client SDK (com.alipay.iot.bpaas.api in src/main/java): the result of the service's init. Only a service object of
 * this process is reached through Stub.asInterface; no BPaaS service runs here.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInitCallback extends IInterface {

    void onSuccess() throws RemoteException;

    void onFail(String subCode, String subMessage) throws RemoteException;

    abstract class Stub extends Binder implements IInitCallback {

        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.IInitCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IInitCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IInitCallback ? (IInitCallback) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
