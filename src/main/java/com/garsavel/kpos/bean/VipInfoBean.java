/*
 * Serializable record of one member's profile, balances and summaries, almost all held as strings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class VipInfoBean implements Serializable {
    public String name;
    public String user_id;
    public String vip_no;
    public String card_number;
    public String category_name;
    public String category_no;
    public String integral;
    public String integral_add;
    public String gift_balance_add;
    public String recharge_balance_add;
    public String recharge_balance;
    public String gift_balance;
    public String preferential;
    public String plus_preferential;
    public String balance;
    public String balance_add;
    public String coupon_num_add;
    public String e_balance;
    public String e_change_balance;
    public String gift_amount;
    public String sum_amt;
    public String sum_amt_desc;
    public String id_card;
    public String real_name;
    public String telephone;
    public String memo;
    public String birthday;
    public String coupon_num;
    public String preferential_ext;
    /**
     * Declared as Object, unlike its string neighbours, so it takes whatever value is assigned;
     * reading it as text needs a cast or toString.
     */
    public Object plus_expired_time;
    public String plan_name;
    public String search_vip_no;
    public String line_id;
    public String is_iccard;
    public String sex;
    public String is_disable;

    /**
     * These primitive booleans start false, unlike string flags such as is_iccard or is_disable,
     * which stay null until set.
     */
    public boolean is_select;
    public boolean is_shopping_card;

    public String is_plus;//是否是PLUS会员 1是  0否
    public String plus_expired_time_desc;//PLUS会员到期时间描述

}
