package com.garsavel.kpos.bean;

/**
 * All three fields are strings and start as null until assigned.
 */
public class ReqOperateWorkplaceBean {

    /**
     * 操作
     * operate
     */
    public String operate;

    /**
     * 操作类型
     * operate_type
     */
    public String operate_type;

    /**
     * 工作地点编码
     * no
     */
    public String no;
}
