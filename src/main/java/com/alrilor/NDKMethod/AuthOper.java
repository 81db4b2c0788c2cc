/*
 * Starts licensing according to mode. Mode 0 calls only the native checkSN. Mode 1 initializes the
 * DcRsLicense SDK with the key as app id and init type 2. Mode 2 does both, and modes 1 and 2 then
 * call the native checkAppId. The license callback stores its handle in a static field that
 * getHandle reads, so getHandle returns -1 until that callback has run.
 */
package com.alrilor.NDKMethod;

import android.content.Context;

import com.alrilor.dc_licensesdk.RsLicense.DcRsLicense;
import com.alrilor.dc_licensesdk.RsLicense.LicenseVerifyConfig;
import com.alrilor.dc_licensesdk.viewmodel.IRsLicenseCallback;

public class AuthOper {
    private static long mHandle = -1;
    private AuthOper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    static {
        System.loadLibrary("auth");
    }

    /**
     * @param mode 0:序列号  1：授权许可   2：二者都有
     * @return 0 成功，-1 模式无效
     */
    public static int init(int mode,Context context,String rsLicensekey) {
        if (mode == 0) {
            checkSN(true);
            // Mode 0 returns here, so it skips the checkAppId call below.
            return 0;
        } else if (mode == 1) {
            LicenseVerifyConfig config = new LicenseVerifyConfig.Builder()
                    .setAppId(rsLicensekey)
                    .setInitType(2)
                    .build();
            DcRsLicense.getInstance(context.getApplicationContext(), config).init(new IRsLicenseCallback() {
                @Override
                public void onLicenseCallBack(long l) {
                    mHandle = l;
                }
            });
        } else if (mode == 2) {
            LicenseVerifyConfig config = new LicenseVerifyConfig.Builder()
                    .setAppId(rsLicensekey)
                    .setInitType(2)
                    .build();
            DcRsLicense.getInstance(context.getApplicationContext(), config).init(new IRsLicenseCallback() {
                @Override
                public void onLicenseCallBack(long l) {
                    mHandle = l;
                }
            });
            checkSN(true);
        } else {
            // Any mode other than 0, 1 or 2 returns here, before any native call runs.
            return -1;
        }
        checkAppId(true);
        return 0;
    }
    private static native void checkSN(boolean isCheckSucc);

    private static native void checkAppId(boolean isCheckSucc);

    public static long getHandle(){
        return mHandle;
    }

}
