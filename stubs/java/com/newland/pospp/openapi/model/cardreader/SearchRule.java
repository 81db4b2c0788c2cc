/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: SearchRule, which the copies only pass through to the card reader service.
 */
package com.newland.pospp.openapi.model.cardreader;

public class SearchRule {
}
