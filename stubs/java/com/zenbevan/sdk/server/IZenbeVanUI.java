/*
 * Stand-in for IZenbeVanUI of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IZenbeVanUI extends IInterface {
    boolean goodsLearn(String goodsInfo) throws RemoteException;

    void learnDataSync(String ip, IResponse response) throws RemoteException;

    boolean setting() throws RemoteException;

    abstract class Stub extends Binder implements IZenbeVanUI {
        public static final String DESCRIPTOR = "com.zenbevan.sdk.server.IZenbeVanUI";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IZenbeVanUI asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IZenbeVanUI ? (IZenbeVanUI) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
