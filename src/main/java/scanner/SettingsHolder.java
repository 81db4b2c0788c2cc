package scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welterex.common.commonutils.LogUtils2;

/**
 * Follows the built-in scanner of the Crane1 terminal through its broadcasts: connected and
 * disconnected set connected; each broadcast is logged.
 */
public final class SettingsHolder extends BroadcastReceiver {
    public static boolean connected;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.galvedex.scanner.api.DEVICE_CONNECTION".equals(action)) {
            connected = true;
        } else if ("com.galvedex.scanner.api.DEVICE_DISCONNECTION".equals(action)) {
            connected = false;
        }
        LogUtils2.logWithTag("SettingsHolder", action + " connected=" + connected);
    }
}
