package app.cashbox;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import aidl.CashBoxAidlInterface;

/**
 * Receives the cash box binding and stores the resulting interface on its manager. Until it
 * arrives, the manager's service stays null.
 */
public final class CashBoxConnection implements ServiceConnection {
    public final CashBoxManager manager;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        int initFlag = CashBoxAidlInterface.Stub.initFlag;
        CashBoxAidlInterface cashBox;
        // A null binder leaves the manager with a null service, so callers must check the service
        // before using it.
        if (service == null) {
            cashBox = null;
        } else {
            // Use the in-process implementation if there is one, otherwise talk to the binder through a proxy
            IInterface local = service.queryLocalInterface("com.cclyun.cashboxaidlService.CashBoxAidlInterface");
            cashBox = local != null && local instanceof CashBoxAidlInterface ? (CashBoxAidlInterface) local
                    : new CashBoxAidlInterface.Stub.Proxy(service);
        }
        manager.service = cashBox;
    }

    public CashBoxConnection(CashBoxManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Disconnection null-checks the manager and clears the service reference.
        manager.getClass();
        manager.service = null;
    }
}
