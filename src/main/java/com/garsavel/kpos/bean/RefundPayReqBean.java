/*
 * Refund request fields, all strings, with no defaults, so unset fields stay null when sent.
 */
package com.garsavel.kpos.bean;

public class RefundPayReqBean {

    public String code;
    public String operate;
    public String order_id;
    public String amount;
    public String line_id;
    public String card_ticket_number;
    public String scene;
    public String is_return_re_add_cart;  //1收款撤单,2退款重新挂单,
    public String is_xdd_card_coupon_return;
    public String is_custom;


}
