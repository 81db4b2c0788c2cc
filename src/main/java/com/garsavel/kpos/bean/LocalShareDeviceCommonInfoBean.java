/*
 * Holds one public theme value as a String, which is null until assigned.
 */
package com.garsavel.kpos.bean;

public class LocalShareDeviceCommonInfoBean {
    /**
     * 主题
     * */
    public String theme;
}
