/*
 * Wraps a response whose code and message are text and whose data is a TicketTemplateInfoBean;
 * compare code with "200" as a string.
 */
package com.garsavel.kpos.bean;

public class ResetTicketBean {

    /**
     * code : 200
     * message : 操作成功
     * data : {"item_diff_info_arr":[],"pay_diff_info_arr":[],"stock_diff_info_arr":[],"top_info":["预约时间:2022-11-14 12:00~12:30\n预约号:\n"],"bottom_info":[]}
     */
    public String code, message;
    public TicketTemplateInfoBean data;

}
