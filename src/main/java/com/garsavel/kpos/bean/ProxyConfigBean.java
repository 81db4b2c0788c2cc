/*
 * Proxy settings: disabled, empty address and port 8888 until changed.
 */
package com.garsavel.kpos.bean;

public class ProxyConfigBean {
    public boolean isOpen;
    public String ipAddress;
    public int port;

    public ProxyConfigBean() {
        isOpen = false;
        ipAddress = "";
        port = 8888;
    }
}
