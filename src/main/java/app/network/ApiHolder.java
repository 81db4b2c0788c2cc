/*
 * Holds the Ir1ConService proxy built by ApiFactory in a Lazy; callers read it through getValue.
 */
package app.network;

import kotlin.Lazy;
import app.ui.window.EventBusHelper;

public final class ApiHolder {
    public static final Lazy api = EventBusHelper.lazy(ApiFactory.INSTANCE);

}
