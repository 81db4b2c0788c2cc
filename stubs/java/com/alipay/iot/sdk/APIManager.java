/*
 * Stand-in for APIManager of Alipay's IoT device SDK (com.alipay.iot.sdk), which the app and the SDK's
 * partial copy in src/main/java use: the entry point the app initialises and takes the payment API from.
 * The SDK works through the Alipay IoT system service of the terminal; that service is not present
 * here, so initialising reports failure to the callback and the payment API, usable only after a
 * successful init, refuses to sign.
 */
package com.alipay.iot.sdk;

import android.content.Context;
import android.util.Log;

import com.alipay.iot.sdk.payment.PaymentAPI;

public class APIManager {

    public static class APIInitException extends Exception {
        public APIInitException(String message) {
            super(message);
        }
    }

    private static final APIManager INSTANCE = new APIManager();

    private volatile boolean initialized;

    private final PaymentAPI paymentAPI = new PaymentAPI() {
        @Override
        public String signWithFaceToken(String faceToken) {
            if (!initialized) {
                throw new IllegalStateException("IoT SDK not initialized");
            }
            throw new IllegalStateException("IoT system service not present");
        }
    };

    public static APIManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, InitFinishCallback callback) throws APIInitException {
        if (context == null) {
            throw new APIInitException("context is null");
        }
        Log.w("APIManager", "Alipay IoT system service not present, init of " + appId + " failed");
        initialized = false;
        if (callback != null) {
            callback.initFinished(false);
        }
    }

    public PaymentAPI getPaymentAPI() {
        return paymentAPI;
    }
}
