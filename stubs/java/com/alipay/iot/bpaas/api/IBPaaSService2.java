/*
 * Stand-in for the binder interface IBPaaSService2 of Alipay's IoT BPaaS service, missing from the partial copy
 * of its client SDK (com.alipay.iot.bpaas.api in src/main/java): the requests the client's IPC futures send. Only a service object of
 * this process is reached through Stub.asInterface; no BPaaS service runs here.
 */
package com.alipay.iot.bpaas.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.alipay.iot.bpaas.api.service.IInitCallback;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

public interface IBPaaSService2 extends IInterface {

    void init(Bundle extInfo, IInitCallback callback) throws RemoteException;

    void startBPaaSService(String appId, String serviceCode, String sessionId, Bundle params, IServiceCallback callback) throws RemoteException;

    void invoke(String appId, String serviceCode, Bundle params, IServiceCallback callback) throws RemoteException;

    void stopBPaaSService(String appId, String serviceCode, Bundle params, Bundle extInfo, IServiceCallback callback) throws RemoteException;

    Bundle call(Bundle args) throws RemoteException;

    abstract class Stub extends Binder implements IBPaaSService2 {

        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.IBPaaSService2";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IBPaaSService2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IBPaaSService2 ? (IBPaaSService2) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
