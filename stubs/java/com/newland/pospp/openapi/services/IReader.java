/*
 * Stand-in for IReader of the Newland POS open API SDK (com.newland.pospp.openapi), which its
 * partial copy in src/main/java lacks: the common type of the card readers that the card reader
 * manager hands out.
 */
package com.newland.pospp.openapi.services;

import android.os.IInterface;

public interface IReader extends IInterface {
}
