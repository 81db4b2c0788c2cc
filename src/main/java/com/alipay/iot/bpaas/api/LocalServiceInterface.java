package com.alipay.iot.bpaas.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.service.LocalServiceCallback;

/**
 * Binder interface whose four calls are carried as numbered transactions. Stub and Proxy must
 * agree on each code and on the order of the written fields.
 */
public interface LocalServiceInterface extends IInterface {
    public void command(String str, String str2, Bundle bundle, Bundle bundle2, String str3) throws RemoteException;

    void invokeLocalService(String str, Bundle bundle, String str2) throws RemoteException;

    void registerListener(LocalServiceCallback localServiceCallback) throws RemoteException;

    void unregisterListener(LocalServiceCallback localServiceCallback) throws RemoteException;

    public static abstract class Stub extends Binder implements LocalServiceInterface {
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.LocalServiceInterface";
        /**
         * These codes are the wire contract. Proxy passes the same numbers as literals, so a
         * change here must also be made in the matching transact call.
         */
        static final int TRANSACTION_command = 4;
        static final int TRANSACTION_invokeLocalService = 1;
        static final int TRANSACTION_registerListener = 2;
        static final int TRANSACTION_unregisterListener = 3;

        public static class Proxy implements LocalServiceInterface {
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void command(String str, String str2, Bundle bundle, Bundle bundle2, String str3) throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    instance.writeInterfaceToken(Stub.DESCRIPTOR);
                    instance.writeString(str);
                    instance.writeString(str2);
                    // A nullable Bundle is sent as an int flag (1 present, 0 null) followed by the
                    // bundle only when present. onTransact reads the flag first, so this order
                    // must stay.
                    if (bundle != null) {
                        instance.writeInt(1);
                        bundle.writeToParcel(instance, 0);
                    } else {
                        instance.writeInt(0);
                    }
                    if (bundle2 != null) {
                        instance.writeInt(1);
                        bundle2.writeToParcel(instance, 0);
                    } else {
                        instance.writeInt(0);
                    }
                    instance.writeString(str3);
                    // Flags 0 makes this a two-way call that blocks until the stub replies.
                    this.mRemote.transact(4, instance, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, so remote
                    // failures surface here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    instance.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void invokeLocalService(String str, Bundle bundle, String str2) throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    instance.writeInterfaceToken(Stub.DESCRIPTOR);
                    instance.writeString(str);
                    if (bundle != null) {
                        instance.writeInt(1);
                        bundle.writeToParcel(instance, 0);
                    } else {
                        instance.writeInt(0);
                    }
                    instance.writeString(str2);
                    this.mRemote.transact(1, instance, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    instance.recycle();
                }
            }

            public void registerListener(LocalServiceCallback localServiceCallback) throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    instance.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null callback is sent as a null binder instead of failing locally.
                    instance.writeStrongBinder(localServiceCallback != null ? localServiceCallback.asBinder() : null);
                    this.mRemote.transact(2, instance, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    instance.recycle();
                }
            }

            public void unregisterListener(LocalServiceCallback localServiceCallback) throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    instance.writeInterfaceToken(Stub.DESCRIPTOR);
                    instance.writeStrongBinder(localServiceCallback != null ? localServiceCallback.asBinder() : null);
                    this.mRemote.transact(3, instance, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    instance.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder from the same process yields the local object
         * directly, with no parceling. Any other binder is wrapped in a Proxy.
         */
        public static LocalServiceInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof LocalServiceInterface)) {
                return new Proxy(iBinder);
            }
            return (LocalServiceInterface) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads the fields in exactly the order Proxy wrote them. Every handled call writes a
         * no-exception marker so the caller's readException returns normally.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            Bundle bundle = null;
            switch (i) {
                case INTERFACE_TRANSACTION:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                case 1:
                    // Rejects a parcel whose interface token does not match DESCRIPTOR.
                    parcel.enforceInterface(DESCRIPTOR);
                    invokeLocalService(parcel.readString(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null, parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_registerListener /*2*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    registerListener(com.alipay.iot.bpaas.api.service.LocalServiceCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_unregisterListener /*3*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    unregisterListener(com.alipay.iot.bpaas.api.service.LocalServiceCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_command /*4*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    String readString = parcel.readString();
                    String readString2 = parcel.readString();
                    // bundle2 holds the first Bundle argument and bundle the second. They are
                    // passed in that order, so the call order matches Proxy.command.
                    Bundle bundle2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    if (parcel.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    command(readString, readString2, bundle2, bundle, parcel.readString());
                    parcel2.writeNoException();
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
    }
}
