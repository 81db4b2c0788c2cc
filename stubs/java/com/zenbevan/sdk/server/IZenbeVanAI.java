/*
 * Stand-in for IZenbeVanAI of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IZenbeVanAI extends IInterface {
    int aIModel() throws RemoteException;

    String getImage() throws RemoteException;

    boolean mark(long recogId, String goodsInfo, int markType, boolean keyFilter) throws RemoteException;

    boolean recog(int weight, boolean weightStable, boolean isFore) throws RemoteException;

    boolean setAIModel(int aiModel) throws RemoteException;

    boolean onRecogListener(IResponse response) throws RemoteException;

    abstract class Stub extends Binder implements IZenbeVanAI {
        public static final String DESCRIPTOR = "com.zenbevan.sdk.server.IZenbeVanAI";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IZenbeVanAI asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IZenbeVanAI ? (IZenbeVanAI) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
