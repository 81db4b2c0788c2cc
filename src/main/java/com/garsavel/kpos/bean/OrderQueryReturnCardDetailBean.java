/*
 * Holds one card-return order: member number, name and phone, several kinds of balance, totals,
 * and cashier, branch and POS data. Payment lines use the shared OrderDetailPaysBean, and pay_info
 * is nested lists of this file's own PayInfoDTO. All values are strings.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OrderQueryReturnCardDetailBean {


    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public String account_balance;
        public String recharge_balance;
        public String vip_no;
        public String integral;
        public String sale_way;
        public String is_show_vip_refund_amount;//是否显示销账金额 0否 1是
        public String refund_type_name;//退卡类型中文

        public String total_amount;

        public String  e_change_balance;
        /**
         * Kept beside e_change_balance as a separate string, and nothing here relates the two.
         */
        public String org_e_change_balance;
        public String vip_telephone;
        public String  e_change;
        public String  balance;
        public String order_time;
        public String order_id;
        public String can_refund;
        public String vip_name;
        public String gift_balance;
        public String pos_no;
        public String cashier_no;
        public String sale_time;

        public String cashier_name;
        public String brh_no;
        public String branch_name;
        /**
         * Each inner list groups PayInfoDTO entries, and each entry is a key and value pair with
         * text_align, weight and type strings.
         */
        public List<List<PayInfoDTO>> pay_info;
        /**
         * Uses the same OrderDetailPaysBean as OrderQueryRechargeDetailBean, so the two beans
         * share one payment line type.
         */
        public List<OrderDetailPaysBean> pays;

        public static class PayInfoDTO {
            public String text_key;
            public String text_value;
            public String text_align;
            public String weight;
            public String type;
        }
    }
}
