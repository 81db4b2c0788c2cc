/*
 * Stand-in for InnerPrinterManager of the Sunmi printer SDK (com.sunmi.peripheral.printer), which
 * binds the built-in printer service of a Sunmi terminal. No such terminal or service is present
 * here: binding answers false and tells the callback the service is disconnected, and no service
 * has a printer.
 */
package com.sunmi.peripheral.printer;

import android.content.Context;

public class InnerPrinterManager {

    private static final InnerPrinterManager instance = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return instance;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) {
            throw new InnerPrinterException("context and callback are required");
        }
        callback.onDisconnected();
        return false;
    }

    public boolean hasPrinter(SunmiPrinterService service) throws InnerPrinterException {
        if (service == null) {
            throw new InnerPrinterException("printer service not connected");
        }
        return false;
    }
}
