/*
 * Stand-in for the binder interface IMagCardReader of the Newland POS open API SDK (com.newland.pospp.openapi),
 * which its partial copy in src/main/java lacks: the methods the copies call. No Newland service
 * runs here, so only a service object of this process is reached through Stub.asInterface.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMagCardReader extends IReader {

    abstract class Stub extends Binder implements IMagCardReader {

        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IMagCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IMagCardReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IMagCardReader ? (IMagCardReader) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
