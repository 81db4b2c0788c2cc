/*
 * Stand-in for WifiUtils of the SMDT board API's older helpers, which SmdtManager hands out
 * (getWifiInterface); nothing in the app calls it further.
 */
package android.app.smdt.old;

import android.content.Context;

public class WifiUtils {

    private final Context context;

    public WifiUtils(Context context) {
        this.context = context;
    }
}
