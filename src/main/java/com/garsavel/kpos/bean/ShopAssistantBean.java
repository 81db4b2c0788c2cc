package com.garsavel.kpos.bean;

/**
 * An unset status reads 0, which is none of the codes 1 to 3.
 */
public class ShopAssistantBean {
    public String name;
    public String no;
    public boolean is_select = false;

    //1永久只允许数字码登录 2永久只允许汉字匹配字段登陆 3永久只允许独立码登录 ,不传 都可以
    public int status;
}
