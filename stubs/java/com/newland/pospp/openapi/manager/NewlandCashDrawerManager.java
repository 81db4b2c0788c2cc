/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the manager that wraps a bound cash drawer service. The service's own binder interface is
 * not part of the copy, so an open is answered with the copies' error for a call the service does
 * not take (258).
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;

import com.newland.pospp.openapi.model.NewlandError;

final class NewlandCashDrawerManager extends AbstractServiceManager implements INewlandCashDrawerManager {

    private final IBinder service;

    private NewlandCashDrawerManager(IBinder service) {
        this.service = service;
    }

    public static INewlandCashDrawerManager newInstance(IBinder service) {
        return new NewlandCashDrawerManager(service);
    }

    @Override
    public void openDrawer(INewlandOpenDrawerCallback callback) {
        if (callback == null) {
            return;
        }
        NewlandError error = new NewlandError(258);
        error.setReason("cash drawer service interface not available");
        callback.onError(error);
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.CASH_DRAWER;
    }
}
