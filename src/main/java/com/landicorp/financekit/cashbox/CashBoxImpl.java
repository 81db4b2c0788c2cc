/*
 * Serves the cash box binder call by opening the drawer through the terminal device API, wrapping
 * each request in a DeviceService login and logout.
 */
package com.landicorp.financekit.cashbox;

import android.content.Context;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.device.CashBox;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.financekit.cashbox.util.NLog;

public class CashBoxImpl extends ICashBox.Stub{
    private static final String TAG = "CashBoxImpl";
    private Context context;
    public CashBoxImpl(Context context) {
        this.context = context;
    }

    @Override
    public void openBox() {
        NLog.d(TAG, "openBox");
        try {
            // If login fails the method returns without touching the drawer or calling logout,
            // since no session was opened.
            DeviceService.login(context);
        } catch (Exception e) {
            NLog.d(TAG, "login exception" + e);
            e.printStackTrace();
            return;
        }

        CashBox cashBox = new CashBox("");
        try {
            cashBox.openBox();
        } catch (RequestException e) {
            NLog.d(TAG, "openBox exception" + e);
            e.printStackTrace();
        }

        // Logout is reached after a RequestException too, since that exception is only logged; the
        // remote caller then sees a normal return.
        DeviceService.logout();

    }
}
