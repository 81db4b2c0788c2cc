/*
 * Stand-in for the payment API of Alipay's IoT device SDK (com.alipay.iot.sdk), which the app and the SDK's
 * partial copy in src/main/java use: signing a face-pay token with the device's key
 * (AliFacePayImpl).
 */
package com.alipay.iot.sdk.payment;

public interface PaymentAPI {

    String signWithFaceToken(String faceToken);
}
