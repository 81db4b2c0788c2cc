/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the base of the copy's StandardCursor, a Cursor wrapper read by column name.
 */
package com.newland.pospp.openapi.contentproviders;

import android.database.Cursor;
import android.database.CursorWrapper;

public abstract class AbstractCursor extends CursorWrapper {

    public AbstractCursor(Cursor cursor) {
        super(cursor);
    }
}
