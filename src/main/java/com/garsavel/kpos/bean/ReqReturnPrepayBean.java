/*
 * Prepay return request with operation, scene and way strings, each null until assigned.
 */
package com.garsavel.kpos.bean;

public class ReqReturnPrepayBean {

    /**
     * operate
     */
    public String operate;

    /**
     * 方案
     */
    public String scene;

    /**
     * 功能:107-104-1：补缴购货款 107-104-2：解冻购货款
     */
    public String way;
}
