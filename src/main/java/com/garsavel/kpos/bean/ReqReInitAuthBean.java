package com.garsavel.kpos.bean;

/**
 * auth_type is free text; nothing here restricts it to the two listed values.
 */
public class ReqReInitAuthBean {
    /**
     * 类型:auth_user,auth_manager
     * auth_type
     */
    public String auth_type;
    /**
     * 授权用户编码
     * user_no
     */
    public String user_no;
    /**
     * 密码
     * password
     */
    public String password;
}
