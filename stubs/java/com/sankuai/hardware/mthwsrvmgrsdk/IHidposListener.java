/*
 * Stand-in for the binder interface IHidposListener of the Meituan hardware service, which the partial copy of
 * its client SDK (com.sankuai.hardware.mthwsrvmgrsdk in src/main/java) uses: the scanner (HID POS) listener, which the copy only passes on. No such service
 * runs here, so only a listener object of this process is reached through Stub.asInterface.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IHidposListener extends IInterface {

    abstract class Stub extends Binder implements IHidposListener {

        private static final String DESCRIPTOR = "com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IHidposListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IHidposListener ? (IHidposListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
