package com.garsavel.kpos.bean;

/**
 * Every field starts as an empty string, so an unset one reads "" rather than null.
 */
public class ReqAuthBean {
    /**
     * 授权类型
     * type
     */
    public String type = "";

    /**
     * 授权标识
     * flag
     */
    public String flag = "";

    /**
     * 授权值
     * value
     */
    public String value = "";

    /**
     * 授权人名称
     * auth_name
     */
    public String auth_name = "";
}
