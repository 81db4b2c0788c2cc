/*
 * Caches the bpaas_sdk_version string from another package's manifest meta-data and reports
 * whether that version is at least 3.0.1. updateVersion must run first: until a lookup succeeds,
 * isSupportCaller returns false.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.utils.StringUtil;

public class BPaaSSdkVersion {
    private static final String SUPPORT_CALLER_VERSION = "3.0.1";
    private static final String BPAAS_SDK_VERSION = "bpaas_sdk_version";
    private static String sBPaaSSdkVersion;

    /**
     * A null version means unknown or a failed lookup, and it counts as unsupported. Otherwise the
     * check passes when compareVersion against 3.0.1 returns zero or more.
     */
    public static boolean isSupportCaller () {
        return sBPaaSSdkVersion != null
                && StringUtil.compareVersion(sBPaaSSdkVersion, SUPPORT_CALLER_VERSION) >= 0;
    }

    public static void updateVersion (Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // If the package has no meta-data, the previously cached value is kept. Any thrown
            // error instead clears it to null.
            if (applicationInfo != null && applicationInfo.metaData!=null) {
                sBPaaSSdkVersion = applicationInfo.metaData.getString(BPAAS_SDK_VERSION, null);
                Log.i("BPaaSIpcChannel", "BPAAS_SDK_VERSION " + sBPaaSSdkVersion);
            }
        } catch (Throwable e) {
            Log.w("BPaaSIpcChannel", "get meta info fail", e);
            sBPaaSSdkVersion = null;
        }
    }
}
