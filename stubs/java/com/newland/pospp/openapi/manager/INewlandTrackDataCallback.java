/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the result of reading a magnetic card's tracks (INewlandMagCardReaderManger).
 */
package com.newland.pospp.openapi.manager;

public interface INewlandTrackDataCallback extends ICallback {
}
