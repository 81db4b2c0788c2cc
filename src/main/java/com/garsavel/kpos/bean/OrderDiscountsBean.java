/*
 * Describes one discount option with a number, names, an amount in three string forms, a hotkey
 * and a sort key.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class OrderDiscountsBean implements Serializable {

    public String discount_no;
    public String discount_name;
    public String short_name;//show_discount_short_flag为1
    public String show_discount_name;//show_discount_short_flag为0
    public String discount_amt;
    public String discount_amt_fen;
    public String discount_amt_jiao;

    public String quick_key;//对应的hotkey
    /**
     * Sort is a string, so comparing it as text puts "10" before "9" unless it is parsed first.
     */
    public String sort;//排序

}
