/*
 * Stand-in for the binder interface IAppInstallObserver of the SMDT board service, which the partial copy of its
 * client (android.app.smdt.SmdtManager in src/main/java) uses: the copy only extends its Stub. No such board service runs
 * here, so only a service object of this process is reached through Stub.asInterface.
 */
package android.app.smdt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAppInstallObserver extends IInterface {

    abstract class Stub extends Binder implements IAppInstallObserver {

        private static final String DESCRIPTOR = "android.app.smdt.IAppInstallObserver";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IAppInstallObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IAppInstallObserver ? (IAppInstallObserver) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
