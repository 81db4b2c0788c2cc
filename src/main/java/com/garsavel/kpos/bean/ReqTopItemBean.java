package com.garsavel.kpos.bean;

/**
 * vip_no has no default, so an unset value is also null.
 */
public class ReqTopItemBean {
    /**
     * 会员号
     * ###部分机器会传null
     * vip_no
     */
    public String vip_no;
}
