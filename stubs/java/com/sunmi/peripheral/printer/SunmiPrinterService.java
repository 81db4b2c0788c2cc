/*
 * Stand-in for SunmiPrinterService of the Sunmi printer SDK (com.sunmi.peripheral.printer), the
 * binder interface of the built-in printer service: the call the app makes (opening the cash
 * drawer wired to the printer). The app only reaches it once that service has connected.
 */
package com.sunmi.peripheral.printer;

import android.os.IInterface;
import android.os.RemoteException;

public interface SunmiPrinterService extends IInterface {

    void openDrawer(IInterface callback) throws RemoteException;
}
