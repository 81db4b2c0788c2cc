/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the cash drawer manager.
 */
package com.newland.pospp.openapi.manager;

public interface INewlandCashDrawerManager extends ServiceManager {

    void openDrawer(INewlandOpenDrawerCallback callback);
}
