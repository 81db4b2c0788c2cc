/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the serial port manager, which the copies only hand on to its callback.
 */
package com.newland.pospp.openapi.manager;

public interface INewlandSerialPortManager extends ServiceManager {
}
