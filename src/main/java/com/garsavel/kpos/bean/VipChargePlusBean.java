/*
 * Describes one plan by id, name, original and current price, a string selection flag, row, summed
 * amount and lists of benefits and gifts.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class VipChargePlusBean {
    public String plan_id;
    public String plan_name;
    public String org_price;
    public String price;
    public String is_select;
    public String row;
    public String name;
    public String sum_amt_desc;
    public List<String> benefits;
    public List<String> gifts;
}
