/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the manager that wraps a bound Scanner service (the copies only create it and hand it on).
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;

final class NewlandScannerManager extends AbstractServiceManager implements INewlandScannerManager {

    private final IBinder service;

    private NewlandScannerManager(IBinder service) {
        this.service = service;
    }

    public static INewlandScannerManager newInstance(IBinder service) {
        return new NewlandScannerManager(service);
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.SCANNER;
    }
}
