/*
 * Stand-in for IByteArrayChannel of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IByteArrayChannel extends IInterface {
    void write(byte[] chunk, int total) throws RemoteException;

    abstract class Stub extends Binder implements IByteArrayChannel {
        public static final String DESCRIPTOR = "com.zenbevan.sdk.server.IByteArrayChannel";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IByteArrayChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IByteArrayChannel ? (IByteArrayChannel) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
