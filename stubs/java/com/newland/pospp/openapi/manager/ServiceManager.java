/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the common type of the managers that wrap a bound capability service.
 */
package com.newland.pospp.openapi.manager;

public interface ServiceManager {

    ServiceManagerType type();
}
