/*
 * Stand-in for the binder interface JaltevexManagerService of the Jaltevex terminal's hardware service
 * (cn.jaltevex.sdk, bound by app.jaltevex.JaltevexManager): it hands out the binders of the single devices. No such service is
 * installed here, so only a service object of this process is reached through Stub.asInterface.
 */
package cn.jaltevex.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface JaltevexManagerService extends IInterface {

    IBinder getPrinterService() throws RemoteException;

    IBinder getLabelPrinterService() throws RemoteException;

    IBinder getScaleService() throws RemoteException;

    IBinder getDispC035Service() throws RemoteException;

    IBinder getLEDService() throws RemoteException;

    IBinder getCashboxService() throws RemoteException;

    abstract class Stub extends Binder implements JaltevexManagerService {

        private static final String DESCRIPTOR = "cn.jaltevex.aidl.JaltevexManagerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static JaltevexManagerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof JaltevexManagerService ? (JaltevexManagerService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
