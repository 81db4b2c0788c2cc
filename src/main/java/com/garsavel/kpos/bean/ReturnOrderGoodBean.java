/*
 * Flat public-field line of a return order and the element type of ReturnOrderBean's details list;
 * besides its text values it has a String is_select and a separate boolean isSelect under
 * different keys.
 */
package com.garsavel.kpos.bean;

public class ReturnOrderGoodBean {

    public String order_id;
    public String line_id;
    public String item_id;
    public String code;
    public String name;
    public String org_price;
    public String price;
    public String org_qty;
    public String qty_flag;
    public String can_reduce;
    public String can_add;
    public String is_match;
    public String total_price;
    public String row;
    public String unit;
    public String qty;
    public String refund_qty;
    public String is_fresh;
    public String is_select;
    public String org_spec_price;
    public String org_amt;
    public boolean isSelect;
}
