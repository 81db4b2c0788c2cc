/*
 * Wraps one UnattendedBandBranchInfo in data beside a code and message.
 */
package com.garsavel.kpos.bean;

public class UnattendedBandBranchInfoBean {
    public String code;
    public String message;
    public UnattendedBandBranchInfo data;
}
