/*
 * Stand-in for ProxyInfo of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.ai.lib.bean;

public class ProxyInfo {
    private String host;
    private int port;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
