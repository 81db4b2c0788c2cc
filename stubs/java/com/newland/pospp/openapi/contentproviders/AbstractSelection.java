/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the base of the copy's StandardSelection, which names the content Uri it queries.
 */
package com.newland.pospp.openapi.contentproviders;

import android.net.Uri;

public abstract class AbstractSelection<T extends AbstractSelection<T>> {

    public abstract Uri uri();
}
