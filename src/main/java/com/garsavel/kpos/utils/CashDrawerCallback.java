/*
 * Callback for the drawer service. Once the manager is ready, it asks the manager to open the cash
 * drawer. Errors while getting the manager are ignored.
 */
package com.garsavel.kpos.utils;

import com.newland.pospp.openapi.manager.INewlandCashDrawerManager;
import com.newland.pospp.openapi.manager.INewlandManagerCallback;
import com.newland.pospp.openapi.manager.ServiceManager;
import com.newland.pospp.openapi.model.CapabilityProvider;
import com.newland.pospp.openapi.model.IProvider;
import com.newland.pospp.openapi.model.NewlandError;

/**
 * 打开钱箱
 */
public final class CashDrawerCallback implements INewlandManagerCallback.INewlandCashDrawerCallback {
    @Override
    public void onError(NewlandError error) {
    }

    @Override
    public void onSuccess(INewlandCashDrawerManager serviceManager, CapabilityProvider iProvider) {
        // The open result goes to OpenDrawerCallback, which ignores both success and error.
        serviceManager.openDrawer(new OpenDrawerCallback());
    }
}
