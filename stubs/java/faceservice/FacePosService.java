/*
 * Stand-in for the binder interface FacePosService of the face-pay terminal's system service (brand "facepos"),
 * which FacePosManager binds: the cash drawer GPIO the app pulses. No such service is installed here, so only a
 * service object of this process is reached through Stub.asInterface.
 */
package faceservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface FacePosService extends IInterface {

    void setCashBoxGpio(int level) throws RemoteException;

    abstract class Stub extends Binder implements FacePosService {

        private static final String DESCRIPTOR = "faceservice.FacePosService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static FacePosService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof FacePosService ? (FacePosService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
