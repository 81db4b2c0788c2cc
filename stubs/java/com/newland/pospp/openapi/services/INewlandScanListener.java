/*
 * Stand-in for the binder interface INewlandScanListener of the Newland POS open API SDK (com.newland.pospp.openapi),
 * which its partial copy in src/main/java lacks: the methods the copies call. No Newland service
 * runs here, so only a service object of this process is reached through Stub.asInterface.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.newland.pospp.openapi.model.NewlandError;

public interface INewlandScanListener extends IInterface {

    void onError(NewlandError error);

    abstract class Stub extends Binder implements INewlandScanListener {

        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandScanListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static INewlandScanListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandScanListener ? (INewlandScanListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
