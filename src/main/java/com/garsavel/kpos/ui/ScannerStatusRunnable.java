/*
 * Runnable posted from the shopping cart screen whose mode picks one of two tasks: mode 0 reads a
 * scanner status system property through reflection and sends a device connection broadcast, and
 * any other mode shows the weighing table zeroing tip.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.util.Log;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import java.lang.reflect.Method;

public final class ScannerStatusRunnable implements Runnable {
    public ScannerStatusRunnable(ShopCartActivity shopCartActivity, int mode) {
        this.mode = mode;
        this.shopCartActivity = shopCartActivity;
    }

    public final int mode;

    public final ShopCartActivity shopCartActivity;

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                // Passed as the fallback to the property lookup, so a missing property reads as 0.
                String value = "0";
                try {
                    // Reads the scanner status through the hidden SystemProperties API
                    Class<?> forName = Class.forName("android.os.SystemProperties");
                    Method method = forName.getMethod("get", String.class, String.class);
                    value = (String) method.invoke(forName, "persist.sys.imin.scanner.status", value);
                    // The status only affects logging; the broadcast is sent whatever the value
                    // is.
                    if ("1".equals(value)) {
                        Log.d("iMinService", "Connection is true");
                    }
                    Intent intent = new Intent("com.galvedex.scanner.api.DEVICE_IS_CONNECTION");
                    shopCartActivity.sendBroadcast(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                shopCartActivity.showTipPopup(0, AppUtils.getStringRes(R.string.tip_weighing_table_load_please_zero), false);
                return;
            }
        }
    }
}
