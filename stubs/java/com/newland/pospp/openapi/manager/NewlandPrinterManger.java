/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the manager that wraps a bound Printer service (the copies only create it and hand it on).
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;

final class NewlandPrinterManger extends AbstractServiceManager implements INewlandPrinterManager {

    private final IBinder service;

    private NewlandPrinterManger(IBinder service) {
        this.service = service;
    }

    public static INewlandPrinterManager newInstance(IBinder service) {
        return new NewlandPrinterManger(service);
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.PRINTER;
    }
}
