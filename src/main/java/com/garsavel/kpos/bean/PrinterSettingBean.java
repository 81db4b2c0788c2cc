/*
 * Response wrapper adding a PrinterSettingInfoBean payload to BaseBean's fields.
 */
package com.garsavel.kpos.bean;

public class PrinterSettingBean extends BaseBean {

    public PrinterSettingInfoBean data;

}
