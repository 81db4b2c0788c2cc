/*
 * Stand-in for IpcListener of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: told when the connection to the BPaaS service is made, fails or
 * is lost.
 */
package com.alipay.iot.bpaas.api.ipc;

public interface IpcListener {

    void onConnected(IpcChannel channel);

    void onConnectionFailed(IpcChannel channel);

    void onDisconnected(IpcChannel channel);
}
