/*
 * Stand-in for LandiDeviceManager of the Landi terminal SDK, which the app creates at start on a
 * LANDI terminal: the shared instance logs the app in to the terminal's device service (eptapi
 * DeviceService) when it is first created.
 */
package landi;

import android.util.Log;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.exception.RequestException;

import app.base.AppContextHolder;

public class LandiDeviceManager {

    private static LandiDeviceManager instance;

    public static synchronized LandiDeviceManager getInstance() {
        if (instance == null) {
            instance = new LandiDeviceManager();
        }
        return instance;
    }

    private LandiDeviceManager() {
        try {
            DeviceService.login(AppContextHolder.context);
        } catch (RequestException e) {
            Log.w("LandiDeviceManager", "device service login failed: " + e.getMessage());
        }
    }
}
