/*
 * Stand-in for ICLRocket of Alipay's IoT tiny-app remote rendering library (com.alipay.iot.iotiny.cl),
 * which the BPaaS copy's remote view classes use: the engine's app launcher; the copy fills its StartAppRequest.
 */
package com.alipay.iot.iotiny.cl;

public interface ICLRocket {

    class StartAppRequest {
        public String appId;
        public String scheme;
        public String startParamsJsonStr;
        public String extParamsJsonStr;
    }
}
