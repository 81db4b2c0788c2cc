/*
 * Defines a Binder callback for passing one Smile2PayResponse from one process to another. Stub is
 * the receiving side, and Proxy is the sending side over a remote binder. asInterface returns the
 * local object when the binder lives in this process and wraps it in a Proxy otherwise. Proxy
 * writes the interface token, a presence flag and the response, then sends transaction 1 one-way.
 * onTransact checks the token, reads the flag and the response in that same order, and calls
 * onResponse.
 */
package com.alipay.zoloz.smile2pay.verify;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVerifyCallback extends IInterface {
    void onResponse(Smile2PayResponse smile2PayResponse) throws RemoteException;

    public static abstract class Stub extends Binder implements IVerifyCallback {
        /**
         * onTransact and Proxy.onResponse both use the literal 1 instead of this constant, so all
         * three must stay equal.
         */
        static final int TRANSACTION_onResponse = 1;
        private static final String DESCRIPTOR = "com.alipay.zoloz.smile2pay.verify.IVerifyCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVerifyCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The result is non-null only when the Stub constructor attached this descriptor in
            // this process; a remote binder gives null and is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IVerifyCallback)) {
                return new Proxy(obj);
            }
            return (IVerifyCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // INTERFACE_TRANSACTION is answered with the descriptor so callers can check the
                // interface.
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // This throws SecurityException when the caller's interface token differs from
            // DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            // This reads the int written by Proxy: a non-zero value means a parceled response
            // follows, and 0 means null was sent.
            onResponse(data.readInt() != 0 ? Smile2PayResponse.CREATOR.createFromParcel(data) : null);
            return true;
        }

        public static class Proxy implements IVerifyCallback {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onResponse(Smile2PayResponse response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (response != null) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // With FLAG_ONEWAY there is no reply parcel, and the call returns without
                    // waiting for onResponse to run.
                    this.mRemote.transact(1, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
