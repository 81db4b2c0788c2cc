/*
 * Stand-in for the binder interface IFirmwareVersionCallback of the electronic-scale service, which the partial copy of
 * its client library (com.galvedex.scalelibrary in src/main/java: ScaleManager, ScaleResult,
 * ServiceConnectionCallback) uses: ScaleManager only passes it to the service. No scale service runs here, so only a
 * service object of this process is reached through Stub.asInterface.
 */
package com.galvedex.scalelibrary;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IFirmwareVersionCallback extends IInterface {

    abstract class Stub extends Binder implements IFirmwareVersionCallback {

        private static final String DESCRIPTOR = "com.galvedex.scalelibrary.IFirmwareVersionCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own binder in this process; a binder from another process gives null. */
        public static IFirmwareVersionCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IFirmwareVersionCallback ? (IFirmwareVersionCallback) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
