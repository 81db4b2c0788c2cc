/*
 * Stand-in for the binder interface INewlandCapabilityServiceListener of the Newland POS open API SDK (com.newland.pospp.openapi),
 * which its partial copy in src/main/java lacks: the methods the copies call. No Newland service
 * runs here, so only a service object of this process is reached through Stub.asInterface.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.newland.pospp.openapi.model.CapabilityProvider;
import com.newland.pospp.openapi.model.NewlandError;
import java.util.List;

public interface INewlandCapabilityServiceListener extends IInterface {

    void onError(NewlandError error) throws RemoteException;

    void onSuccess(List<CapabilityProvider> providers) throws RemoteException;

    abstract class Stub extends Binder implements INewlandCapabilityServiceListener {

        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandCapabilityServiceListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static INewlandCapabilityServiceListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandCapabilityServiceListener ? (INewlandCapabilityServiceListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
