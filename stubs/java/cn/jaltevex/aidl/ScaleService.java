/*
 * Stand-in for the binder interface ScaleService of the Jaltevex terminal's hardware service
 * (cn.jaltevex.sdk, bound by app.jaltevex.JaltevexManager): the calls the app makes on the built-in scale. No such service is
 * installed here, so only a service object of this process is reached through Stub.asInterface.
 */
package cn.jaltevex.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ScaleService extends IInterface {

    void SCL_Open(String port, ScaleListener listener) throws RemoteException;

    void SCL_Close() throws RemoteException;

    void SCL_send_tare(ScaleInstructionListener listener) throws RemoteException;

    void SCL_send_zero(ScaleInstructionListener listener) throws RemoteException;

    abstract class Stub extends Binder implements ScaleService {

        private static final String DESCRIPTOR = "cn.jaltevex.aidl.ScaleService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static ScaleService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ScaleService ? (ScaleService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
