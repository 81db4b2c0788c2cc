/*
 * Stand-in for the binder interface LEDService of the Jaltevex terminal's hardware service
 * (cn.jaltevex.sdk, bound by app.jaltevex.JaltevexManager): the LED display, which the app only looks up. No such service is
 * installed here, so only a service object of this process is reached through Stub.asInterface.
 */
package cn.jaltevex.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface LEDService extends IInterface {

    abstract class Stub extends Binder implements LEDService {

        private static final String DESCRIPTOR = "cn.jaltevex.aidl.LEDService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static LEDService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof LEDService ? (LEDService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
