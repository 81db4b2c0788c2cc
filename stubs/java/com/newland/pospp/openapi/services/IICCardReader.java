/*
 * Stand-in for the binder interface IICCardReader of the Newland POS open API SDK (com.newland.pospp.openapi),
 * which its partial copy in src/main/java lacks: the methods the copies call. No Newland service
 * runs here, so only a service object of this process is reached through Stub.asInterface.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IICCardReader extends IReader {

    abstract class Stub extends Binder implements IICCardReader {

        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IICCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IICCardReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IICCardReader ? (IICCardReader) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
