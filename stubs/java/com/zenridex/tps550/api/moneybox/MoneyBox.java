/*
 * Stand-in for part of the terminal SDK com.zenridex.tps550.api, whose partial copy in src/main/java lacks it: the cash drawer (money box) of the terminal, opened and released by the app. There is no
 * drawer here: the stand-in records each open and whether the drawer is held open, and logs it.
 */
package com.zenridex.tps550.api.moneybox;

import android.util.Log;

public class MoneyBox {

    private static int openCount;
    private static boolean open;

    public static synchronized void open() {
        openCount++;
        open = true;
        Log.i("MoneyBox", "drawer opened (" + openCount + ")");
    }

    public static synchronized void close() {
        open = false;
        Log.i("MoneyBox", "drawer released");
    }

    public static synchronized boolean isOpen() {
        return open;
    }

    public static synchronized int getOpenCount() {
        return openCount;
    }
}
