/*
 * Stand-in for the binder interface INewlandOpenReaderListener of the Newland POS open API SDK (com.newland.pospp.openapi),
 * which its partial copy in src/main/java lacks: the methods the copies call. No Newland service
 * runs here, so only a service object of this process is reached through Stub.asInterface.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.cardreader.ReaderType;

public interface INewlandOpenReaderListener extends IInterface {

    void onError(NewlandError error) throws RemoteException;

    void onSuccess(ReaderType readerType) throws RemoteException;

    abstract class Stub extends Binder implements INewlandOpenReaderListener {

        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandOpenReaderListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static INewlandOpenReaderListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandOpenReaderListener ? (INewlandOpenReaderListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
