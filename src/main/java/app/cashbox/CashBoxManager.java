/*
 * Binds to an external cash-box service component and keeps its interface in service.
 * CashBoxConnection sets service when the connection comes up and clears it when the connection
 * drops. init must run after AppContextHolder.appContext is set, and later calls reuse the first
 * instance.
 */
package app.cashbox;

import android.content.ComponentName;
import android.content.Intent;

import aidl.CashBoxAidlInterface;
import app.base.AppContextHolder;

public final class CashBoxManager {
    public static CashBoxManager instance;
    public CashBoxAidlInterface service;

    public CashBoxManager() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.cclyun.cashboxaidlService", "com.cclyun.cashboxaidlService.CashBoxService"));
        // Flag 1 is Context.BIND_AUTO_CREATE. Until the connection callback arrives, service stays
        // null, so callers must check it before use.
        AppContextHolder.appContext.bindService(intent, new CashBoxConnection(this), 1);
    }

    public static void init() {
        if (instance == null) {
            instance = new CashBoxManager();
        }
    }
}
