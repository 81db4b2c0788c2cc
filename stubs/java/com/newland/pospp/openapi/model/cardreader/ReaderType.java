/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the kinds of card reader (IC, contactless RF, magnetic swiper).
 */
package com.newland.pospp.openapi.model.cardreader;

public enum ReaderType {
    IC_READER, RF_READER, SWIPER
}
