/*
 * Maps an IPC return code, together with its JSON reply body, to one of three payment statuses.
 */
package com.alipay.iot.sdk.offlinepay;

import android.text.TextUtils;

import org.json.JSONObject;

public enum HemaPosOfflinePayStatus {
    RV_SUCCESS(0),
    RV_FAILED(1),
    RV_UNKNOWN(0x63);
    private int code;

    HemaPosOfflinePayStatus(int code) {
        this.code = code;
    }

    /**
     * Only code 0 reads the body: a resultcode of SUCCESS gives RV_SUCCESS, FAIL gives RV_FAILED,
     * and a missing or other value gives RV_UNKNOWN, as does a body that fails to parse. Code 10
     * gives RV_FAILED, and every other code gives RV_UNKNOWN; for example (0,
     * {"resultcode":"FAIL"}) returns RV_FAILED.
     */
    public static HemaPosOfflinePayStatus valueOf(int code,String resultString) {
        try {
            switch (code) {
                case 0:
                    JSONObject resultObject = new JSONObject(resultString);
                    if (TextUtils.equals(resultObject.optString("resultcode"), "SUCCESS")) {
                        return RV_SUCCESS;
                    } else if (TextUtils.equals(resultObject.optString("resultcode"), "FAIL")) {
                        return RV_FAILED;
                    }
                    return RV_UNKNOWN;
                case 10:
                    return RV_FAILED;
                default:
                    return RV_UNKNOWN;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return RV_UNKNOWN;
        }
    }

}
