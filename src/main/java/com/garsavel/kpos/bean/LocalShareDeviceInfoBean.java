/*
 * Holds seven public String settings: a local-share tip, network printers, printers, scale
 * settings, a serial scanner, card readers and a theme setting. Each is null until assigned, and
 * the class has no constructor or logic of its own.
 */
package com.garsavel.kpos.bean;

public class LocalShareDeviceInfoBean {
    /**
     * 显示本地共享提示
     * */
    public String localShareTip;
    /**
     * 网络打印机
     * */
    public String wifiPrinters;

    /**
     * 打印机设置
     * */
    public String printers;

    /**
     * 秤设置
     * */
    public String scaleSettings;

    /**
     * 显示串口扫码枪
     * */
    public String serialPortScan;

    /**
     * 读卡终端
     * */
    public String readCards;

    /**
     * 主题设置
     * */
    public String themeSettings;


}
