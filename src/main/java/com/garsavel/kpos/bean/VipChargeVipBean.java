/*
 * Describes a member for recharge: identifiers, category, balances and their added amounts,
 * integral, coupons, plan name, summed amount and plus details.
 */
package com.garsavel.kpos.bean;

public class VipChargeVipBean {
    public String vip_no;
    public String category_name;
    public String category_no;
    public String telephone;
    public String card_number;
    public String recharge_balance;
    public String gift_balance;
    public String e_change_balance;
    public String coupon_num;
    public String balance;
    public String integral;
    public String plan_name;
    public String sum_amt;
    public String sum_amt_desc;
    public String recharge_balance_add;
    public String gift_balance_add;
    public String balance_add;
    public String integral_add;
    public String coupon_num_add;
    public String is_disable;
    public String plus_preferential;
    /**
     * Typed as Object, unlike plus_expired_time_desc, so a caller must check its runtime type
     * before use.
     */
    public Object plus_expired_time;
    public String plus_expired_time_desc;
    public String is_plus;
    public String preferential;
    /**
     * The only primitive field here, so it defaults to false; UpdateVipPasswordInfo keeps
     * is_shopping_card as a string instead.
     */
    public boolean is_shopping_card;
    public String name;
}
