/*
 * Defines a Binder IPC contract for invoking a local service, sending it commands, and registering
 * or unregistering callbacks, with both the client and server halves. Proxy is the client side: it
 * writes the interface token and the arguments into a Parcel, makes a blocking transact call, and
 * rethrows any remote exception from the reply. Stub is the server side: onTransact reads the
 * arguments back in the same order and calls the abstract methods that a subclass implements.
 * asInterface chooses between a same-process Stub and a new Proxy. Callbacks cross processes only
 * as binders.
 */
package com.alipay.iot.bpaas.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.service.LocalServiceCallback;

public interface LocalServiceInterface extends IInterface {
    /**
     * Arguments are written and read in declaration order, and each Bundle is preceded by an int
     * flag, so reordering parameters means changing both Proxy and onTransact together.
     */
    public void command(String str, String str2, Bundle bundle, Bundle bundle2, String str3) throws RemoteException;

    void invokeLocalService(String str, Bundle bundle, String str2) throws RemoteException;

    void registerListener(LocalServiceCallback localServiceCallback) throws RemoteException;

    void unregisterListener(LocalServiceCallback localServiceCallback) throws RemoteException;

    /**
     * The constructor attaches this object under DESCRIPTOR, so asInterface in the same process
     * returns it directly instead of wrapping it in a Proxy.
     */
    public static abstract class Stub extends Binder implements LocalServiceInterface {
        /**
         * This is the token that Proxy writes first in every call and that enforceInterface
         * checks, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.LocalServiceInterface";
        /**
         * These codes are the wire contract: Proxy's transact calls and onTransact both use them.
         */
        static final int TRANSACTION_command = 4;
        static final int TRANSACTION_invokeLocalService = 1;
        static final int TRANSACTION_registerListener = 2;
        static final int TRANSACTION_unregisterListener = 3;

        public static class Proxy implements LocalServiceInterface {
            /**
             * This is the remote binder that every transact goes through, and it is also what
             * asBinder returns.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void command(String str, String str2, Bundle bundle, Bundle bundle2, String str3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    data.writeString(str2);
                    // A flag of 1 is followed by the bundle's contents, while a lone 0 stands for
                    // null, which onTransact turns back into null.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (bundle2 != null) {
                        data.writeInt(1);
                        bundle2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(str3);
                    // Flags of 0 make this a synchronous call, so it blocks until the remote side
                    // has filled reply.
                    this.mRemote.transact(Stub.TRANSACTION_command, data, reply, 0);
                    // This rethrows an exception that the remote side wrote into reply, and it
                    // returns normally after writeNoException.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void invokeLocalService(String str, Bundle bundle, String str2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(str2);
                    this.mRemote.transact(Stub.TRANSACTION_invokeLocalService, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void registerListener(LocalServiceCallback localServiceCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the callback's binder is sent, and onTransact rebuilds a
                    // LocalServiceCallback from it on the receiving side.
                    data.writeStrongBinder(localServiceCallback != null ? localServiceCallback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_registerListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void unregisterListener(LocalServiceCallback localServiceCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(localServiceCallback != null ? localServiceCallback.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_unregisterListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is a LocalServiceInterface is
         * returned as is, with no marshalling, and any other binder is wrapped in a new Proxy.
         */
        public static LocalServiceInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof LocalServiceInterface)) {
                return new Proxy(binder);
            }
            return (LocalServiceInterface) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns true for handled codes, and codes this class does not handle fall through to
         * Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle = null;
            switch (code) {
                // This answers Binder's descriptor query without calling enforceInterface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_invokeLocalService:
                    // enforceInterface consumes the token that Proxy wrote and throws if it does
                    // not match DESCRIPTOR, which keeps the reads below aligned.
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the reads follow the Proxy's
                    // write order: string, flag, optional bundle, string.
                    invokeLocalService(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readString());
                    // Writing no exception here lets the Proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerListener:
                    data.enforceInterface(DESCRIPTOR);
                    registerListener(com.alipay.iot.bpaas.api.service.LocalServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterListener:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterListener(com.alipay.iot.bpaas.api.service.LocalServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // For example, command("a", "b", null, x, "c") arrives as "a", "b", 0, 1, then x's
                // contents, then "c".
                case TRANSACTION_command:
                    data.enforceInterface(DESCRIPTOR);
                    String readString = data.readString();
                    String readString2 = data.readString();
                    // bundle2 holds the first Bundle sent and bundle holds the second, so they are
                    // passed in that order to match the Proxy's writes.
                    Bundle bundle2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    // The last string read is str3, which comes after both bundles.
                    command(readString, readString2, bundle2, bundle, data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
