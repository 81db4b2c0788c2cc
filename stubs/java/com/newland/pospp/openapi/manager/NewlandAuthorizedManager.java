/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the manager that wraps a bound Authorized service (the copies only create it and hand it on).
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;

final class NewlandAuthorizedManager extends AbstractServiceManager implements INewlandAuthorizedManager {

    private final IBinder service;

    private NewlandAuthorizedManager(IBinder service) {
        this.service = service;
    }

    public static INewlandAuthorizedManager newInstance(IBinder service) {
        return new NewlandAuthorizedManager(service);
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.AUTHORIZED;
    }
}
