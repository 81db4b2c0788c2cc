/*
 * Stand-in for InitFinishCallback of Alipay's IoT device SDK (com.alipay.iot.sdk), which the app and the SDK's
 * partial copy in src/main/java use: the outcome of initialising the SDK or one of its APIs.
 */
package com.alipay.iot.sdk;

public interface InitFinishCallback {

    void initFinished(boolean success);
}
