/*
 * Holds one payment line: a name, an extra name text and an amount, all strings.
 */
package com.garsavel.kpos.bean;

public class OrderDetailPaysBean {
    public String pay_name;
    public String pay_name_ext;
    public String pay_amt;


}
