/*
 * Stand-in for IpcApi of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the annotation the copy's IpcFuture puts on its error codes.
 */
package com.alipay.iot.bpaas.api.ipc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IpcApi {

    @Retention(RetentionPolicy.SOURCE)
    @interface Error {
    }
}
