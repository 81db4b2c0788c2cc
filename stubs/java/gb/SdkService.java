/*
 * Stand-in for the binder interface SdkService of the Meituan printer service (com.meituan.printerservice2, bound by
 * AppApplication on the S4Sp terminal): the print data the app sends, with a callback object. No such service is
 * installed here, so only a service object of this process is reached through Stub.asInterface.
 */
package gb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SdkService extends IInterface {

    void sendPrintData(byte[] data, IInterface callback) throws RemoteException;

    abstract class Stub extends Binder implements SdkService {

        private static final String DESCRIPTOR = "gb.SdkService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static SdkService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof SdkService ? (SdkService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
