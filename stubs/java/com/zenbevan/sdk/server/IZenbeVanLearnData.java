/*
 * Stand-in for IZenbeVanLearnData of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IZenbeVanLearnData extends IInterface {
    boolean iimport(int mode, ParcelFileDescriptor data) throws RemoteException;

    long export(int mode, long time, IMemoryFileChannel channel) throws RemoteException;

    boolean cleanData(ParcelFileDescriptor goods) throws RemoteException;

    boolean uploadLearnData() throws RemoteException;

    String queryFeatData(ParcelFileDescriptor goods) throws RemoteException;

    boolean goodsFeatCorrect(String goodsInfo, long id) throws RemoteException;

    abstract class Stub extends Binder implements IZenbeVanLearnData {
        public static final String DESCRIPTOR = "com.zenbevan.sdk.server.IZenbeVanLearnData";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IZenbeVanLearnData asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IZenbeVanLearnData ? (IZenbeVanLearnData) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
