/*
 * Stand-in for CashBoxService of Landi's finance kit cash-box library (financekit.cashbox), missing
 * from its partial copy: the in-package service that CashBoxBinder binds on a Landi terminal. It
 * hands out the copy's CashBoxImpl as the ICashBox binder.
 */
package com.landicorp.financekit.cashbox;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CashBoxService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new CashBoxImpl(this);
    }
}
