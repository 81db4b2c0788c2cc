package com.garsavel.kpos.bean;

/**
 * Both fields start null; order_id is kept as a string.
 */
public class ReqReprintExchangeOrderBean {
    /**
     * 销货单唯一编号
     * order_id
     */
    public String order_id;

    /**
     * 重打状态：四个状态（正常订单、挂单、异常单、所有状态）
     * reprint_normal_bill 正常订单 reprint_hang_bill 挂单 reprint_exception_bill 异常单 reprint_all_bill所有状态
     * reprint_normal_bill
     */
    public String reprint_normal_bill;
}
