/*
 * Wraps a DualScreenSettingBean in data alongside code and message strings.
 */
package com.garsavel.kpos.bean;

public class SettingDualScreenBean {

    public DualScreenSettingBean data;
    public String code;
    public String message;
}
