package com.garsavel.kpos.bean;

/**
 * Has the same operate, operate_type and no as ReqOperateWorkplaceBean, plus req_data.
 */
public class ReqQuickMenuBean {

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
     * 编号
     * no
     */
    public String no;

    /**
     * 请求数据
     * req_data
     */
    public String req_data;
}
