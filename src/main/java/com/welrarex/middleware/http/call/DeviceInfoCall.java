/*
 * Sends the device serial, product key, name and secret with the current token, and passes the
 * parsed OsDeviceResult, or the error kind, to an optional DeviceInfoCallback.
 */
package com.welrarex.middleware.http.call;

import com.welrarex.middleware.RequestType;
import com.welrarex.middleware.bean.OsDeviceResult;
import com.welrarex.middleware.http.HttpClient;

/**
 * 设备信息调用
 */
public class DeviceInfoCall extends HttpCall<OsDeviceResult, DeviceInfoCall.DeviceInfoCallback> {

    private final String deviceSerial, productKey, deviceName, deviceSecret;

    public DeviceInfoCall(String deviceSerial, String productKey, String deviceName, String deviceSecret) {
        this.deviceSerial = deviceSerial;
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
    }

    @Override
    public void execute() {
        if (checkToken()) {
            // If the token is missing or expired, checkToken starts a token request that reruns
            // this method afterwards, so the request is sent on that second pass.
            HttpClient.sendDeviceInfo(getToken(), deviceSerial, productKey, deviceName, deviceSecret, RequestType.DEVICE, httpRequestCallback);
        }
    }

    @Override
    public Class<OsDeviceResult> getClassT() {
        return OsDeviceResult.class;
    }

    @Override
    public void onResponse(OsDeviceResult result) {
        // Callback may be unset, as when the call is run on its own; results are then dropped.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(ErrorType type) {
        // Besides parse and server errors, this also receives Token from a failed token refresh
        // and Network from a transport failure.
        if (callback != null) {
            callback.onFailure(type);
        }
    }

    public interface DeviceInfoCallback {
        void onSuccess(OsDeviceResult result);

        void onFailure(ErrorType type);
    }

}
