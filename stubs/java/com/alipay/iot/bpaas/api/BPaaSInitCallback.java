/*
 * Stand-in for BPaaSInitCallback of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the result of BPaaSApi.init.
 */
package com.alipay.iot.bpaas.api;

public interface BPaaSInitCallback {

    void onSuccess();

    void onFail(String subCode);
}
