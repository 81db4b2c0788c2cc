/*
 * Bundles a member record with recharge plan data: an items list, item titles, plus items, the
 * selected index, a total count, error messages for plan and member lookups, a summed amount and
 * many string flags.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class VipChargeSchemeBean {


    public String code;
    public String message;
    public Data data;

    public static class Data {
        public VipSearchDetail.VipSearchDetailChild vip;
        public String selected_index;
        public String recharge_amount_than_zero;
        public String get_plan_err_message;
        public String get_vip_err_message;
        /**
         * total_count and is_show_details are primitives, so they default to 0 and false when not
         * set.
         */
        public int total_count;
        public String gift_is_add_recharge_amount;
        public String is_deduction_enable;
        public String is_disable;
        public String only_support_custom_deduction;
        public String is_show_custom;
        public String is_custom_tab;
        public boolean is_show_details;
        public String sum_amt;
        public String sum_amt_desc;
        public List<VipChargeSchemeItemsBean> items;
        public List<String> item_titles;
        public List<VipChargePlusBean> plus_items;
    }
}
