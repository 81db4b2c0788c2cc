package com.garsavel.kpos.bean;

/**
 * amount is a string, so callers must parse it before any arithmetic.
 */
public class ReqInvoiceConfirm {
    /**
     * 请求参数
     * req_data
     */
    public String req_data;

    /**
     * 发票抬头
     * customer_name
     */
    public String customer_name;

    /**
     * 备注
     * remark
     */
    public String remark;

    /**
     * 发票金额
     * amount
     */
    public String amount;
}
