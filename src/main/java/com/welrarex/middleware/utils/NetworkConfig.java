/*
 * Value object filled by NetworkUtils2.getNetworkConfig, holding the address data and type of one
 * network connection.
 */
package com.welrarex.middleware.utils;

import android.text.TextUtils;

public class NetworkConfig implements NetworkUtils2.NetworkConfigSource {
    private String ip;
    private String mask;
    private String gateway;
    private String mac;
    private String content;
    private int networkType;

    public String getIp() {
        if (TextUtils.isEmpty(ip))
            return "0.0.0.0";
        return ip;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public String getMac() {
        // Likewise, an unset mac reads as a fixed all-zero address.
        if (TextUtils.isEmpty(mac))
            return "00:00:00:00:00:00";
        return mac;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    @Override
    public String toString() {
        // Unset fields print as null, including ip and mac, since the raw fields are used rather
        // than the getters.
        return String.format("{ip=%s, mask=%s, gateway=%s, mac=%s, content=%s, networkType=%d}", ip, mask, gateway, mac, content, networkType);
    }
}
