/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the answer to ServiceManagersHelper.isSupport, whether the terminal offers the open API.
 */
package com.newland.pospp.openapi.manager;

public interface INewlandSupportOpenAPICallback {

    void onResponse(boolean support);
}
