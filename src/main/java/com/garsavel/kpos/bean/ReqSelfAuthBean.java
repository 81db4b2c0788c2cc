package com.garsavel.kpos.bean;

/**
 * auth_value is a string, so compare "50" and "100" as text, not as numbers.
 */
public class ReqSelfAuthBean {
    /**
     * 授权方式 c=按消费码授权;a=按商品授权
     * auth_type
     */
    public String auth_type;

    /**
     * 消费码
     * code
     */
    public String code;

    /**
     * 商品编码
     * user_no
     */
    public String user_no;

    /**
     * 授权值，操作后此值为空，标记成功。50=授权成功，100=授权失败
     * auth_value
     */
    public String auth_value;
}
