/*
 * Stand-in for Logger of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: where the copy's Log writes (an Android logger by default, or
 * one set through BPaaSApi.setLogger).
 */
package com.alipay.iot.bpaas.api.log;

public interface Logger {

    int debug(String tag, String msg);

    int error(String tag, String msg);

    int info(String tag, String msg);

    int verbose(String tag, String msg);

    int warn(String tag, String msg);
}
