/*
 * Stand-in for the binder interface INewlandCardReaderService of the Newland POS open API SDK (com.newland.pospp.openapi),
 * which its partial copy in src/main/java lacks: the methods the copies call. No Newland service
 * runs here, so only a service object of this process is reached through Stub.asInterface.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.newland.pospp.openapi.model.cardreader.ReaderType;
import com.newland.pospp.openapi.model.cardreader.SearchRule;

public interface INewlandCardReaderService extends IInterface {

    void closeCardReader() throws RemoteException;

    IBinder getCardReader(ReaderType type) throws RemoteException;

    ReaderType[] getSupportTypes() throws RemoteException;

    void openCardReader(ReaderType[] types, SearchRule rule, long timeout, INewlandOpenReaderListener listener) throws RemoteException;

    abstract class Stub extends Binder implements INewlandCardReaderService {

        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandCardReaderService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static INewlandCardReaderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandCardReaderService ? (INewlandCardReaderService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
