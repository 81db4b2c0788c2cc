/*
 * Holds the detail of one order. It has header fields for branch, cashier, POS, member and totals,
 * a list of DetailsBean lines that each carry a sheet number and sale date with their amounts, a
 * list of PaysBean payments, and pay_info as nested lists of PayInfoBean. Every value is a string,
 * so amounts and flags must be parsed by whoever uses them.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OrderCreditDetailBean {
    public String code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String branch_name;
        public String brh_no;
        public String can_refund;
        public String cashier_name;
        public String cashier_no;
        public String order_id;
        public String pos_no;
        public String received_amount_total;
        public String sale_time;
        public String sale_way;
        public String sub_amount_total;
        public String vip_name;
        public String vip_no;
        public String vip_telephone;
        public List<DetailsBean> details;
        public List<PaysBean> pays;
        /**
         * The outer list holds groups, and each inner list holds PayInfoBean entries. Each entry
         * is a key and value pair with text_align, weight and type strings.
         */
        public List<List<PayInfoBean>> pay_info;
        public String current_amount_total;
        public String current_amount;
        public String dibs_amount;
        public String dibs_amount_total;
        public String order_time;
        public String total_amount;

        /**
         * Declares the same five fields as the PayInfoDTO classes of the exchange, return-card and
         * sale detail beans. It is a distinct type, so values move between them only by copying.
         */
        public static class PayInfoBean {

            public String text_key;
            public String text_value;
            public String text_align;
            public String weight;
            public String type;
        }

        /**
         * Each line keeps current, dibs, received and sub amounts separately, and no field here
         * derives one from another.
         */
        public static class DetailsBean {

            public String sheet_no;
            public String line_id;
            public String sale_date;
            public String current_amount;
            public String dibs_amount;
            public String received_amount;
            public String sub_amount;
        }

        /**
         * Has the same seventeen fields as OrderQueryExchangeDetailBean.PaysDTO, declared in a
         * different order. They are separate classes, so values cannot be assigned across them.
         */
        public static class PaysBean {

            public String line_id;
            public String erp_pay_no;
            public String pay_name;
            public String pay_order;
            public String pay_show_info;
            public String pay_amt;
            public String pay_src;
            public String pay_balance;
            public String pay_gift_name;
            public String gift_balance;
            public String e_change_balance;
            public String recharge_balance;
            public String pay_shop_coupon_amt;
            public String kpos_pay_no;
            public String kpos_pay_no_child;
            public String memo;
            public String pay_coupon_amt;
        }
    }
}
