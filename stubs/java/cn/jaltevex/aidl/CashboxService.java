/*
 * Stand-in for the binder interface CashboxService of the Jaltevex terminal's hardware service
 * (cn.jaltevex.sdk, bound by app.jaltevex.JaltevexManager): the cash drawer calls the app makes. No such service is
 * installed here, so only a service object of this process is reached through Stub.asInterface.
 */
package cn.jaltevex.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface CashboxService extends IInterface {

    void DRW_Init(int index) throws RemoteException;

    void DRW_Open() throws RemoteException;

    abstract class Stub extends Binder implements CashboxService {

        private static final String DESCRIPTOR = "cn.jaltevex.aidl.CashboxService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static CashboxService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof CashboxService ? (CashboxService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
