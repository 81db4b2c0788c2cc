/*
 * Stores the bound cash-box service in CashBoxManager's static field when the connection comes up,
 * converting the raw binder through the stub, and resets that field to null on disconnect.
 */
package pay.cashbox;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.landicorp.financekit.cashbox.ICashBox;

public final class CashBoxConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ICashBox iCashBox = ICashBox.Stub.asInterface(service);
        CashBoxManager.cashBox = iCashBox;

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        CashBoxManager.cashBox = null;
    }
}
