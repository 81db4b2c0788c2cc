package com.garsavel.kpos.bean;

/**
 * is_shopping_card is a string flag, not a boolean, and it starts null.
 */
public class ReqResetVipPwdBean {
    /**
     * 方案
     * scene
     */
    public String scene;

    /**
     * 会员编号
     * vip_no
     */
    public String vip_no;

    /**
     * 是否充值卡重置密码
     * is_shopping_card
     */
    public String is_shopping_card;
}
