/*
 * Stand-in for ICLCallback of Alipay's IoT tiny-app remote rendering library (com.alipay.iot.iotiny.cl),
 * which the BPaaS copy's remote view classes use: the result of an engine request.
 */
package com.alipay.iot.iotiny.cl.callback;

public interface ICLCallback<T> {

    void onFailed(int errorCode, int subCode, String subMsg);

    void onSuccess(T result);
}
