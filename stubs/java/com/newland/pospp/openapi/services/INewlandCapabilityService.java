/*
 * Stand-in for the binder interface INewlandCapabilityService of the Newland POS open API SDK (com.newland.pospp.openapi),
 * which its partial copy in src/main/java lacks: the methods the copies call. No Newland service
 * runs here, so only a service object of this process is reached through Stub.asInterface.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.newland.pospp.openapi.model.CapabilityProviderFilter;

public interface INewlandCapabilityService extends IInterface {

    void getCapabilityProviders(CapabilityProviderFilter filter, INewlandCapabilityServiceListener listener) throws RemoteException;

    boolean isSupport() throws RemoteException;

    abstract class Stub extends Binder implements INewlandCapabilityService {

        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandCapabilityService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static INewlandCapabilityService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof INewlandCapabilityService ? (INewlandCapabilityService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
