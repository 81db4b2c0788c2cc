/*
 * Stand-in for IMemoryFileChannel of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IMemoryFileChannel extends IInterface {
    void write(ParcelFileDescriptor fileDescriptor) throws RemoteException;

    abstract class Stub extends Binder implements IMemoryFileChannel {
        public static final String DESCRIPTOR = "com.zenbevan.sdk.server.IMemoryFileChannel";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IMemoryFileChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMemoryFileChannel ? (IMemoryFileChannel) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
