/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy
 * in src/main/java lacks it: the result of a transaction request (INewlandTransactionManager).
 */
package com.newland.pospp.openapi.manager;

public interface INewlandTransactionCallback extends ICallback {
}
