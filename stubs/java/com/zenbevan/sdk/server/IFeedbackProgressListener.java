/*
 * Stand-in for IFeedbackProgressListener of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IFeedbackProgressListener extends IInterface {
    void onProgress(int progress, String message) throws RemoteException;

    abstract class Stub extends Binder implements IFeedbackProgressListener {
        public static final String DESCRIPTOR = "com.zenbevan.sdk.server.IFeedbackProgressListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IFeedbackProgressListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFeedbackProgressListener ? (IFeedbackProgressListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
