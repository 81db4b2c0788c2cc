/*
 * Stand-in for MTSDKHelper of the Meituan terminal SDK (com.sankuai.mtsdk), the entry point the app
 * initialises at start and opens the cash drawer through; it drives the copy's CashBox (whose
 * native library exists only on such a terminal).
 */
package com.sankuai.mtsdk;

public class MTSDKHelper {

    private static CashBox cashBox;

    public static synchronized void Init() {
        if (cashBox == null) {
            cashBox = new CashBox();
        }
    }

    public static synchronized void openCashbox() {
        Init();
        cashBox.openCashBox();
    }
}
