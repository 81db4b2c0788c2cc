/*
 * Binder contract between this client and the BPaaS service, with two calls: init, which takes
 * extInfo and an init callback, and startService, which takes appId, service code, session, extra
 * and a service callback. Stub runs on the service side: onTransact checks the interface token,
 * decodes each argument in a fixed order and dispatches to the abstract methods. Proxy runs on the
 * client side and writes the same layout into a Parcel before calling transact. The write order in
 * Proxy and the read order in onTransact must stay identical, since parcels carry no field names.
 */
package com.alipay.iot.bpaas.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.service.IInitCallback;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

/**
 * bpaas服务service端接口定义
 */

public interface IBPaaSService extends IInterface {

    abstract class Stub extends Binder implements IBPaaSService {
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.IBPaaSService";

        /*  AIDL transaction ID define   */
        static final int TRANSACTION_init = (IBinder.FIRST_CALL_TRANSACTION + 0);
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, and both sides must agree on them.
         * Renumbering one call without the other would dispatch it to the wrong method.
         */
        static final int TRANSACTION_startService = (IBinder.FIRST_CALL_TRANSACTION + 1);


        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.alipay.iot.bpaas.api.IBPaaSService interface,
         * generating a proxy if needed.
         */
        public static IBPaaSService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the local Stub is returned and calls skip parceling. Across
            // processes a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBPaaSService))) {
                return ((IBPaaSService) iin);
            }
            return new IBPaaSService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_init: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle extInfo;
                    // Each Bundle is preceded by an int flag: 1 means a Bundle follows and 0 means
                    // null. This matches what Proxy writes.
                    if ((0 != data.readInt())) {
                        extInfo = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extInfo = null;
                    }
                    IInitCallback callback;
                    // A null binder written by Proxy for a missing callback comes back here as a
                    // null callback.
                    callback = IInitCallback.Stub.asInterface(data.readStrongBinder());
                    this.init(extInfo, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startService: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String appId;
                    appId = data.readString();
                    java.lang.String serviceCode;
                    serviceCode = data.readString();
                    java.lang.String sessionId;
                    sessionId = data.readString();
                    android.os.Bundle extra;
                    if ((0 != data.readInt())) {
                        extra = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extra = null;
                    }
                    com.alipay.iot.bpaas.api.service.IServiceCallback callback;
                    callback = com.alipay.iot.bpaas.api.service.IServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.startService(appId, serviceCode, sessionId, extra, callback);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling, which reports them as not
                    // handled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IBPaaSService {
            private IBinder mRemote;

            public Proxy(IBinder obj) {
                mRemote = obj;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void init(android.os.Bundle extInfo, IInitCallback cb) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((extInfo != null)) {
                        _data.writeInt(1);
                        extInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    // Flags of 0 make this a blocking two-way call, so the client thread waits
                    // until the service's onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
                    // Rethrows an exception that the service side wrote into the reply. Otherwise
                    // it consumes the no-exception marker.
                    _reply.readException();
                } finally {
                    // Both parcels come from a shared pool and are returned in finally, even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startService(String appId, String serviceCode, String sessionId, android.os.Bundle extra, IServiceCallback callback) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appId);
                    _data.writeString(serviceCode);
                    _data.writeString(sessionId);
                    if ((extra != null)) {
                        _data.writeInt(1);
                        extra.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_startService, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void init(Bundle extInfo, IInitCallback callback) throws android.os.RemoteException;

    void startService(String appId, String serviceCode, String session, android.os.Bundle extra, IServiceCallback callback) throws android.os.RemoteException;

}
