/*
 * Carries device, shop and version details as strings, each starting as an empty string.
 */
package com.garsavel.kpos.bean;

public class AIDeviceInfoBean {
    public String sn = "";
    public String shopId = "";
    public String shopName = "";

    public String firmwareVersion = "";
    public String sdkVersion = "";
    public String modelVersion = "";
    public String configVersion = "";
    public String clientCheck = "";

    @Override
    public String toString() {
        return "AIDeviceInfoBean{" +
                "sn='" + sn + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", modelVersion='" + modelVersion + '\'' +
                ", configVersion='" + configVersion + '\'' +
                ", clientCheck='" + clientCheck + '\'' +
                '}';
    }
}
