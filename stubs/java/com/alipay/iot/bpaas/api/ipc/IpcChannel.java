/*
 * Stand-in for IpcChannel of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: the connection to the BPaaS service that IpcListener hears about.
 */
package com.alipay.iot.bpaas.api.ipc;

public interface IpcChannel {

    boolean isConnected();

    boolean isConnecting();
}
