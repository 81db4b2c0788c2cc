/*
 * Wraps a SecondarySelfConfigBean in data alongside code and message strings.
 */
package com.garsavel.kpos.bean;

public class SecondarySelfConfigInfoBean {

    public String code;
    public String message;
    public SecondarySelfConfigBean data;
}
