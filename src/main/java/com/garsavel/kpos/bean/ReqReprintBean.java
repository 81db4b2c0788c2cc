package com.garsavel.kpos.bean;

public class ReqReprintBean {
    /**
     * 单据码
     * code
     */
    public String code;

    /**
     * 查询操作
     * operate
     */
    public String operate;

    /**
     * reprint_normal_bill has no default, and status carries one of the four names listed on it.
     */
    public String reprint_normal_bill;

    /**
     * 重打状态：四个状态（正常订单、挂单、异常单、所有状态）
     * reprint_normal_bill 正常订单 reprint_hang_bill 挂单 reprint_exception_bill 异常单 reprint_all_bill所有状态
     * status
     */
    public String status;
}
