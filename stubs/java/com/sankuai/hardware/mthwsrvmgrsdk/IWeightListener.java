/*
 * Stand-in for the binder interface IWeightListener of the Meituan hardware service, which the partial copy of
 * its client SDK (com.sankuai.hardware.mthwsrvmgrsdk in src/main/java) uses: the weight and error reports of the scale. No such service
 * runs here, so only a listener object of this process is reached through Stub.asInterface.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWeightListener extends IInterface {

    void onHWWeightChange(WeightInfo info) throws RemoteException;

    void onHWError(int errCode, String errDescribe) throws RemoteException;

    abstract class Stub extends Binder implements IWeightListener {

        private static final String DESCRIPTOR = "com.sankuai.hardware.mthwsrvmgrsdk.IWeightListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IWeightListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IWeightListener ? (IWeightListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
