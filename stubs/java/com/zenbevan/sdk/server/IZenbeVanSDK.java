/*
 * Stand-in for IZenbeVanSDK of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IZenbeVanSDK extends IInterface {
    IZenbeVanApp app() throws RemoteException;

    IZenbeVanAI ai() throws RemoteException;

    IZenbeVanCamera camera() throws RemoteException;

    IZenbeVanGoods goods() throws RemoteException;

    IZenbeVanLearnData learnData() throws RemoteException;

    IZenbeVanUI ui() throws RemoteException;

    boolean checkPermissions() throws RemoteException;

    void requestPermissions() throws RemoteException;

    void serviceSetting() throws RemoteException;

    abstract class Stub extends Binder implements IZenbeVanSDK {
        public static final String DESCRIPTOR = "com.zenbevan.sdk.server.IZenbeVanSDK";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IZenbeVanSDK asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IZenbeVanSDK ? (IZenbeVanSDK) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
