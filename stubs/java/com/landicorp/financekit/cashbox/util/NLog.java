/*
 * Stand-in for NLog of Landi's finance kit cash-box library (financekit.cashbox), whose partial copy
 * (CashBoxImpl) logs through it.
 */
package com.landicorp.financekit.cashbox.util;

import android.util.Log;

public class NLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
