/*
 * A lazily created manager whose constructor asks CashBoxBinder to bind the cash-box service and
 * logs the bind result; the usable interface arrives later, asynchronously, through
 * CashBoxConnection.
 */
package pay.cashbox;

import android.content.Intent;

import com.welterex.common.commonutils.LogUtils2;
import com.landicorp.financekit.cashbox.CashBoxBinder;
import com.landicorp.financekit.cashbox.ICashBox;

import app.base.AppContextHolder;

public final class CashBoxManager {

    /**
     * Null until CashBoxConnection reports a connection, and null again after a disconnect, so
     * callers must check it before use.
     */
    public static ICashBox cashBox;
    public static CashBoxManager instance;

    public CashBoxManager() {
        Intent intent = new Intent();
        LogUtils2.logWithTag("sam", "bind CashBox result:"+
                CashBoxBinder.bindService(AppContextHolder.context, intent, new CashBoxConnection(), 1));
    }

    public static CashBoxManager getInstance() {
        if(instance == null){
            instance = new CashBoxManager();
        }
        return instance;
    }

}
