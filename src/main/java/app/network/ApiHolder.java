package app.network;

import app.runtime.ErpConfig;
import app.ui.window.EventBusHelper;

public final class ApiHolder {
    /**
     * API proxy, built by ApiFactory on the first getValue.
     */
    public static final ErpConfig api = EventBusHelper.lazy(ApiFactory.INSTANCE);

}
