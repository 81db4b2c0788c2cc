package com.garsavel.kpos.bean;

/**
 * All three fields start as null; nothing here validates them.
 */
public class ReqRechargeBeginBean {
    /**
     * 雲购会员卡号——会员号
     * vip_no
     */
    public String vip_no;

    /**
     * 组别
     * category_no
     */
    public String category_no;

    /**
     * 充值类型
     * recharge_type
     */
    public String recharge_type;
}
