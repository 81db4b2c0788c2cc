/*
 * Single-method Binder callback through which another process delivers a Bundle to a receiver.
 * Stub decodes the incoming parcel and calls onReceive on the local implementation, while Proxy
 * writes the interface token, a presence flag and the Bundle, then sends them with a blocking
 * transact. asInterface picks between the local object and a Proxy, depending on whether the
 * binder lives in this process.
 */
package com.alipay.iot.bpaas.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiver extends IInterface {

    abstract class Stub extends Binder implements IReceiver {
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.IReceiver";

        /*  AIDL transaction ID define   */
        static final int TRANSACTION_onReceive = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.alipay.iot.bpaas.api.IReceiver interface,
         * generating a proxy if needed.
         */
        public static IReceiver asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IReceiver))) {
                return ((IReceiver) iin);
            }
            // Reached only when the binder belongs to another process, or exposes a different
            // interface under this descriptor.
            return new Proxy(obj);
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
                case TRANSACTION_onReceive: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle bundle;
                    // A 0 flag delivers null to onReceive, so implementations must accept a null
                    // Bundle.
                    if ((0 != data.readInt())) {
                        bundle = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    this.onReceive(bundle);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IReceiver {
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
            public void onReceive(android.os.Bundle data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // With flags of 0 the sender blocks until the receiver's onReceive returns,
                    // and any exception it reports is rethrown by readException.
                    mRemote.transact(Stub.TRANSACTION_onReceive, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels are returned even when the remote
                    // call fails.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onReceive(Bundle data) throws android.os.RemoteException;

}
