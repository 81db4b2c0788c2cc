/*
 * Asks the server to unbind the device with a GET that carries only the token. On success it
 * re-sends the device info through a DeviceInfoCall. The caller gets one onResult with a success
 * flag and a numeric code.
 */
package com.welrarex.middleware.http.call;

import com.welrarex.middleware.RequestType;
import com.welrarex.middleware.bean.OsBaseResult;
import com.welrarex.middleware.bean.OsDeviceResult;
import com.welrarex.middleware.http.HttpClient;

/**
 * 解绑设备调用
 */
public class UnbindCall extends HttpCall<OsBaseResult, UnbindCall.UnbindCallback> {

    private final String deviceSerial, productKey, deviceName, deviceSecret;

    /**
     * Reports success with code 0 whatever the follow-up returns, because the unbind itself was
     * already accepted.
     */
    private final DeviceInfoCall.DeviceInfoCallback deviceCallback = new DeviceInfoCall.DeviceInfoCallback() {
        @Override
        public void onSuccess(OsDeviceResult result) {
            callback.onResult(true, 0);
        }

        @Override
        public void onFailure(ErrorType type) {
            callback.onResult(true, 0);
        }
    };

    public UnbindCall(String deviceSerial, String productKey, String deviceName, String deviceSecret) {
        this.deviceSerial = deviceSerial;
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
    }

    @Override
    public void execute() {
        if (checkToken()) {
            // Only the token goes into this request; the stored device fields are used by the
            // follow-up call.
            String url = String.format("http://api.service.example/serviceapi/index.php/api/sb_app/jb?token=%s", getToken());
            HttpClient.getInstance().get(url, httpRequestCallback, RequestType.UNBIND);
        }
    }

    @Override
    public Class<OsBaseResult> getClassT() {
        return OsBaseResult.class;
    }

    @Override
    public void onResponse(OsBaseResult result) {
        DeviceInfoCall deviceInfoCall = new DeviceInfoCall(deviceSerial, productKey, deviceName, deviceSecret);
        deviceInfoCall.setHttpCallback(deviceCallback);
        deviceInfoCall.execute();
    }

    @Override
    public void onError(ErrorType type) {
        // The codes are 13 for Inconsistent, 12 for Token (a failed refresh), 4 for Network, and 5
        // for JsonSyntax or NotOk. The callback must be set before execute.
        switch (type) {
            case Inconsistent:
                callback.onResult(false, 13);
                break;
            case Token:
                callback.onResult(false, 12);
                break;
            case Network:
                callback.onResult(false, 4);
                break;
            default:
                callback.onResult(false, 5);
                break;
        }
    }

    public interface UnbindCallback {
        void onResult(boolean success, int code);
    }

}
