/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: a service that provides a capability, named by the action, package and class the copies
 * bind to.
 */
package com.newland.pospp.openapi.model;

public interface IProvider {

    String getAction();

    String getPackageName();

    String getClassName();
}
