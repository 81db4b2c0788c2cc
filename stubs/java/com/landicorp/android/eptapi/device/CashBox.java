/*
 * Stand-in for the CashBox device class of Landi's terminal device API (eptapi): opens the cash
 * drawer wired to the terminal (financekit CashBoxImpl). The request goes to the terminal's device
 * service, which is not present here (see MasterController).
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.StringUtil;

public class CashBox {

    private final String deviceName;

    public CashBox(String deviceName) {
        this.deviceName = deviceName;
    }

    public void openBox() throws RequestException {
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            out.writeByteArray(StringUtil.getGBK(deviceName));
            MasterController master = MasterController.getInstance();
            master.request(master.getDefaultAppName(), 0, out, in);
        } finally {
            out.recycle();
            in.recycle();
        }
    }
}
