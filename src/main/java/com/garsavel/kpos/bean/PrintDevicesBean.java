package com.garsavel.kpos.bean;

import java.io.Serializable;

/**
 * One printer as the printer pages list it and as ACache keeps it under "bluetooth_devices",
 * "usb_devices" and "wifi_devices": id (Bluetooth address, USB product+vendor sum or wifi ip),
 * name, type, status ("1" prints) and, for wifi, ip and port.
 */
public class PrintDevicesBean implements Serializable {
    private String id;
    private String name;
    private String type;
    private String status;
    private String ip;
    private String port;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
