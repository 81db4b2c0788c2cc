/*
 * Holds operate and vip_no as Strings, both null until the caller assigns them.
 */
package com.garsavel.kpos.bean;

public class ReqVipLossOrReactivateCardBean {
    public String operate, vip_no;
}
