/*
 * Shared device request holding the operation, error message, data and common data as strings, all
 * null by default.
 */
package com.garsavel.kpos.bean;

public class ReqShareDeviceInfoBean {
    /**
     * 操作
     */
    public String operate;

    /**
     * 消息错误描述
     */
    public String req_err_msg;

    /**
     * 消息数据
     */
    public String req_data;

    /**
     * 消息通用数据
     */
    public String req_common_data;

}
