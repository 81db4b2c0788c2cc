package com.garsavel.kpos.bean;

public class VipUpdatePsdReqBean {
    /**
     * is_shopping_card	是否是放心购会员 1为是 0为不是
     * vip_no	手机号
     * user_id	手机号
     */
    public String is_shopping_card;
    public String vip_no;
    public String user_id;
    public String old_password;
    /**
     * repeat_password is sent alongside new_password, and nothing in this class checks that they
     * match.
     */
    public String new_password;
    public String repeat_password;

}
