/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: DeviceInfo, which the copies only pass through.
 */
package com.newland.pospp.openapi.model;

public class DeviceInfo {
}
