/*
 * Response wrapper whose data is the shared VipSearchDetailChild member record.
 */
package com.garsavel.kpos.bean;

public class VipOpenCardBean {
    public String code;
    public String message;
    public VipSearchDetail.VipSearchDetailChild data;
}
