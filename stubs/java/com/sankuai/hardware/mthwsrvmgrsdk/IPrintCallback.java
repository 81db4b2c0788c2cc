/*
 * Stand-in for the binder interface IPrintCallback of the Meituan hardware service, which the partial copy of
 * its client SDK (com.sankuai.hardware.mthwsrvmgrsdk in src/main/java) uses: the result of a print job. No such service
 * runs here, so only a listener object of this process is reached through Stub.asInterface.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrintCallback extends IInterface {

    void onSuccess() throws RemoteException;

    void onFailure(int code, String msg) throws RemoteException;

    abstract class Stub extends Binder implements IPrintCallback {

        private static final String DESCRIPTOR = "com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IPrintCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPrintCallback ? (IPrintCallback) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
