/*
 * Stand-in for the binder interface IRFCardReader of the Newland POS open API SDK (com.newland.pospp.openapi),
 * which its partial copy in src/main/java lacks: the methods the copies call. No Newland service
 * runs here, so only a service object of this process is reached through Stub.asInterface.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRFCardReader extends IReader {

    abstract class Stub extends Binder implements IRFCardReader {

        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IRFCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IRFCardReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IRFCardReader ? (IRFCardReader) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
