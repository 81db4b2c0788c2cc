/*
 * Stand-in for the binder interface CashBoxAidlInterface of the cash box service that rockchip terminals carry
 * (com.cclyun.cashboxaidlService, bound by app.cashbox.CashBoxManager). No such service is installed here: the
 * app keeps the interface it gets and calls nothing on it.
 */
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface CashBoxAidlInterface extends IInterface {

    abstract class Stub extends Binder implements CashBoxAidlInterface {

        private static final String DESCRIPTOR = "com.cclyun.cashboxaidlService.CashBoxAidlInterface";

        /** The transaction code of the interface's first call. */
        public static int initFlag = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Talks to a cash box service of another process through its binder. */
        public static class Proxy implements CashBoxAidlInterface {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
