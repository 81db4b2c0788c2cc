/*
 * Stand-in for the binder interface IScaleCallback of the electronic-scale service, which the partial copy of
 * its client library (com.galvedex.scalelibrary in src/main/java: ScaleManager, ScaleResult,
 * ServiceConnectionCallback) uses: the weight, price and error reports that ScaleResult receives. No scale service runs here, so only a
 * service object of this process is reached through Stub.asInterface.
 */
package com.galvedex.scalelibrary;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScaleCallback extends IInterface {

    void getData(int weight, int value, int flag) throws RemoteException;

    void getPrice(int seq, int PLU, int weight, String name, String price, int flag) throws RemoteException;

    void error(int code) throws RemoteException;

    abstract class Stub extends Binder implements IScaleCallback {

        private static final String DESCRIPTOR = "com.galvedex.scalelibrary.IScaleCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IScaleCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IScaleCallback ? (IScaleCallback) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
