/*
 * Gives access to an NTP time value fetched over IPC; both initialize methods do no setup beyond
 * reporting success.
 */
package com.alipay.iot.sdk.utility;

import android.content.Context;
import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.service.proto.Utility;

import java.lang.reflect.InvocationTargetException;

public class UtilityAPIImpl implements UtilityAPI {

    private static final String TAG = "Utility API";

    /**
     * Reports true to any non-null callback, because the two-argument initialize is empty.
     */
    @Override
    public void initialize(Context context, String config, InitFinishCallback callback) {
        initialize(context, config);
        if (callback != null) {
            callback.initFinished(true);
        }
    }

    @Override
    public void initialize(Context context, String config) {

    }

    @Override
    public void finallize() {
    }

    /**
     * Sends utility_get_ntp_time with a null request through NanoIpcCallWithPb and returns the
     * response time. A null response or a reflection exception returns 0, so 0 marks a failure.
     */
    @Override
    public long GetNtpTime() {
        long result = 0;
        try {
            Utility.UtilityGetNtpTimeResp rsp = (Utility.UtilityGetNtpTimeResp) APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("utility_get_ntp_time", null, Utility.UtilityGetNtpTimeResp.class, 2000);
            if (rsp != null) {
                Log.d(TAG, rsp.toString());
                result = rsp.getTime();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }
}
