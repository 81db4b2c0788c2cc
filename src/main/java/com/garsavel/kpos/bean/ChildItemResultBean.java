/*
 * Wraps a list query reply: code, message, and the matching ChildItemBean entries in data.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class ChildItemResultBean {

    /**
     * code : 200
     * message : 查询成功！！！！
     * data : [{"sale_price":"36","unit":"个","name":"个人包头","short_code":"HAPMXL","code":"10000010"}]
     */
    public String code;
    public String message;
    public List<ChildItemBean> data;
}
