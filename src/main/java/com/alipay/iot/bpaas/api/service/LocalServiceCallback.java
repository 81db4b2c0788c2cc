/*
 * Defines a binder callback that pushes session results and events across processes, each tagged
 * with a session id and a calling package name. Proxy writes each call into a Parcel and sends it
 * one-way. Stub.onTransact reads the same fields back in the same order and calls the implementing
 * subclass. Both sides share DESCRIPTOR and the two transaction codes, so any change to field
 * order, codes or descriptor must be made on both sides together. asInterface picks either the
 * local object or a Proxy.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LocalServiceCallback extends IInterface {

    void onEvent(String sessionId, EventMessage eventMessage, Bundle options, String callingPkg) throws RemoteException;

    void onResult(String sessionId, Bundle result, String callingPkg) throws RemoteException;

    abstract class Stub extends Binder implements LocalServiceCallback {
        /**
         * Proxy writes this as the interface token, and enforceInterface in onTransact checks it,
         * so a mismatched caller is rejected instead of having its parcel misread.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.LocalServiceCallback";

        /**
         * Codes start at FIRST_CALL_TRANSACTION, which keeps them apart from system codes such as
         * INTERFACE_TRANSACTION. Proxy and onTransact must both map onResult to +0 and onEvent to
         * +1.
         */
        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when the caller and the implementation share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static LocalServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null match means the binder lives in this process, so calls go straight to the
            // object with no parceling; otherwise a Proxy marshals each call.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if ((iInterface != null) && (iInterface instanceof LocalServiceCallback)) {
                return (LocalServiceCallback) iInterface;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResult:
                    data.enforceInterface(DESCRIPTOR);
                    String uuid = data.readString();
                    Bundle result = null;
                    // A leading int says whether a Bundle follows, and 0 means the sender passed
                    // null; this mirrors the writeInt(1)/writeInt(0) in Proxy.onResult.
                    if (data.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(data);
                    }
                    // callingPkg is read last because Proxy writes it after the optional Bundle;
                    // reading it earlier would shift every field.
                    this.onResult(uuid, result, data.readString());
                    return true;

                // Answers the binder framework's descriptor query by writing DESCRIPTOR into the
                // reply, with no interface check needed.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_onEvent:
                    data.enforceInterface(DESCRIPTOR);
                    uuid = data.readString();
                    EventMessage eventMessage = null;
                    // Two independent presence flags follow the session id, one for the
                    // EventMessage and one for the options Bundle. Each object is read only if its
                    // flag is non-zero.
                    if (data.readInt() != 0) {
                        eventMessage = EventMessage.CREATOR.createFromParcel(data);
                    }
                    Bundle options = null;
                    if (data.readInt() != 0) {
                        options = Bundle.CREATOR.createFromParcel(data);
                    }
                    this.onEvent(uuid, eventMessage, options, data.readString());
                    return true;

                default:
                    break;
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements LocalServiceCallback {
            /**
             * Remote binder that every call is sent through; asBinder also returns it so the proxy
             * can be passed on as a binder.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onEvent(String uuid, EventMessage eventMessage, Bundle options, String callingPkg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(uuid);
                    if (eventMessage != null) {
                        _data.writeInt(1);
                        eventMessage.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (options != null) {
                        _data.writeInt(1);
                        options.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(callingPkg);
                    // FLAG_ONEWAY with a null reply means the caller does not wait for onEvent to
                    // run and does not learn whether it failed.
                    mRemote.transact(Stub.TRANSACTION_onEvent, _data, null, FLAG_ONEWAY);
                } finally {
                    // The parcel is obtained from a pool, so it is recycled in finally even when
                    // transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void onResult(String uuid, Bundle result, String callingPkg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(uuid);
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(callingPkg);
                    // Sent one-way like onEvent, so no result or remote exception comes back to
                    // the caller.
                    mRemote.transact(Stub.TRANSACTION_onResult, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

        }
    }
}
