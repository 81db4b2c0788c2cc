/*
 * Stand-in for the binder interface ScaleListener of the Jaltevex terminal's hardware service
 * (cn.jaltevex.sdk, bound by app.jaltevex.JaltevexManager): the weight reports of the built-in scale. No such service is
 * installed here, so only a service object of this process is reached through Stub.asInterface.
 */
package cn.jaltevex.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ScaleListener extends IInterface {

    void onWeightResult(double grossWeight, double netWeight, boolean isNetWeight, int status, boolean isError, boolean isOverflow) throws RemoteException;

    abstract class Stub extends Binder implements ScaleListener {

        private static final String DESCRIPTOR = "cn.jaltevex.aidl.ScaleListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static ScaleListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ScaleListener ? (ScaleListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
