/*
 * Describes one recharge plan by name, amount, row, id, coupon count, gift amount, real pay
 * discount and selectable count. Its four flags are primitive booleans that start false.
 */
package com.garsavel.kpos.bean;

public class VipChargeSchemeItemsBean {
    public String plan_name;
    public String amount;
    public String row;
    public String plan_id;
    public String coupons_count;
    public String give_amount;
    public boolean is_select;
    public boolean is_first;
    public boolean has_reward;
    public boolean is_date;
    public String real_pay_discount;
    public String can_select_count;
}
