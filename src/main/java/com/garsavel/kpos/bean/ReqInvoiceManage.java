package com.garsavel.kpos.bean;

/**
 * Dates are plain strings; nothing here checks their format or that begin_date comes before
 * end_date.
 */
public class ReqInvoiceManage {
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
     * 销货单编号
     * order_id
     */
    public String order_id;

    /**
     * 开票起始日期
     * begin_date
     */
    public String begin_date;

    /**
     * 开票结束日期
     * end_date
     */
    public String end_date;
}
