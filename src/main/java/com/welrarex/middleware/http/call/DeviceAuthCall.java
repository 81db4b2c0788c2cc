/*
 * Registers the device with the server and, once that succeeds, chains a DeviceInfoCall that
 * reports device info through the same callback. Failures of the registration reach the caller
 * only as a numeric status through onStatus. Failures of the follow-up reach it through onFailure.
 */
package com.welrarex.middleware.http.call;

import com.welrarex.middleware.bean.OsBaseResult;
import com.welrarex.middleware.http.HttpClient;

/**
 * 提交设备信息，成功后再查询设备信息
 */
public class DeviceAuthCall extends HttpCall<OsBaseResult, DeviceAuthCall.StatusCallback> {

    private final String storeName;
    private final String storeContact;
    /**
     * The two extra values are not sent by the registration request; they are only handed to the
     * follow-up device info call.
     */
    private final String deviceSerial, productKey, deviceName, deviceSecret, extraDeviceSecret, extraDeviceName;

    public DeviceAuthCall(String deviceSerial, String productKey, String deviceName, String deviceSecret, String storeName, String storeContact, String extraDeviceSecret, String extraDeviceName) {
        this.deviceSerial = deviceSerial;
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
        this.storeName = storeName;
        this.storeContact = storeContact;
        this.extraDeviceSecret = extraDeviceSecret;
        this.extraDeviceName = extraDeviceName;

    }

    @Override
    public void execute() {
        if (checkToken()) {
            // When checkToken returns false, it has already started a token request that reruns
            // this method once a new token is stored, so nothing is sent here.
            HttpClient.activate(getToken(), deviceSerial, productKey, deviceName, deviceSecret, storeName, httpRequestCallback);
        }
    }

    @Override
    public Class<OsBaseResult> getClassT() {
        return OsBaseResult.class;
    }

    @Override
    public void onResponse(OsBaseResult result) {
        // Hands this call's own callback to the follow-up. StatusCallback extends
        // DeviceInfoCallback, so the same object gets that call's onSuccess or onFailure.
        DeviceInfoCall deviceInfoCall = new DeviceInfoCall(deviceSerial, storeContact, extraDeviceName, extraDeviceSecret);
        deviceInfoCall.setHttpCallback(this.callback);
        deviceInfoCall.execute();
    }

    @Override
    public void onError(ErrorType type) {
        // Server-side outcomes (an unparsable body, ok false, or a type mismatch) map to status 7.
        // Network and Token errors map to 4.
        switch (type) {
            case JsonSyntax:
            case NotOk:
            case Inconsistent:
                callback.onStatus(7);
                break;
            default:
                callback.onStatus(4);
                break;
        }
    }

    public interface StatusCallback extends DeviceInfoCall.DeviceInfoCallback {

        void onStatus(int state);
    }

}
