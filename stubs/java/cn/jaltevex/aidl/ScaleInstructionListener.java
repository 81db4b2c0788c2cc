/*
 * Stand-in for the binder interface ScaleInstructionListener of the Jaltevex terminal's hardware service
 * (cn.jaltevex.sdk, bound by app.jaltevex.JaltevexManager): the result of a tare or zero instruction. No such service is
 * installed here, so only a service object of this process is reached through Stub.asInterface.
 */
package cn.jaltevex.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ScaleInstructionListener extends IInterface {

    void onResult(int result) throws RemoteException;

    abstract class Stub extends Binder implements ScaleInstructionListener {

        private static final String DESCRIPTOR = "cn.jaltevex.aidl.ScaleInstructionListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static ScaleInstructionListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ScaleInstructionListener ? (ScaleInstructionListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
