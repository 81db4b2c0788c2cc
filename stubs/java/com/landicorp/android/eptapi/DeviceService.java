/*
 * Stand-in for DeviceService of Landi's terminal device API (eptapi): an app logs in to the
 * terminal's device service before it uses a device and logs out after (financekit CashBoxImpl).
 * Login records the app as the one the device requests are made for.
 */
package com.landicorp.android.eptapi;

import android.content.Context;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.service.MasterController;

public class DeviceService {

    public static void login(Context context) throws RequestException {
        MasterController.getInstance().setDefaultAppName(context.getPackageName());
    }

    public static void logout() {
        MasterController.getInstance().setDefaultAppName("");
    }
}
