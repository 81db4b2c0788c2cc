/*
 * Holds one exchange order. It has header fields, detail lines with item, unit and quantity plus
 * original and current price and amount, payment lines, and pay_info as nested lists of
 * PayInfoDTO. All values, including amounts and counts, are strings.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OrderQueryExchangeDetailBean {
    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public String cashier_name;
        public String brh_no;
        public String sale_time;
        public String order_id;
        public List<DetailsDTO> details;
        public String total_discounts;
        public String total_num;
        public String exchange_type;
        public String order_time;
        public String can_refund;
        public String pos_no;
        public String sale_way;
        public String cashier_no;
        public String total_amount;
        public String branch_name;
        public String is_show_reprint_normal_bill;
        /**
         * The outer list holds groups of PayInfoDTO entries, and each entry is a key and value
         * pair with text_align, weight and type.
         */
        public List<List<PayInfoDTO>> pay_info;
        public List<PaysDTO> pays;

        /**
         * Each line keeps both org_price/org_amt and price/amt, so a difference can be found after
         * parsing. For example, org_amt 10.00 and amt 8.00 differ by 2.00.
         */
        public static class DetailsDTO {
            public String amt;
            public String line_id;
            public String item_no;
            public String unit_id;
            public String item_code;
            public String price;
            public String org_price;
            public String item_name;
            public String org_amt;
            public String unit;
            public String item_id;
            public String qty;
            public String item_name_ext;
            public String item_type;
        }

        /**
         * Same five fields as the other pay-info classes, but a distinct type nested here.
         */
        public static class PayInfoDTO {
            public String text_key;
            public String text_value;
            public String text_align;
            public String weight;
            public String type;
        }

        /**
         * Has the same seventeen fields as OrderCreditDetailBean.PaysBean, declared in a different
         * order, but the two are not interchangeable types.
         */
        public static class PaysDTO {
            public String gift_balance;
            public String e_change_balance;
            public String erp_pay_no;
            public String line_id;
            public String pay_shop_coupon_amt;
            public String pay_name;
            public String recharge_balance;

            public String pay_src;

            public String memo;
            public String pay_amt;
            public String pay_balance;
            public String pay_order;
            public String pay_gift_name;
            public String pay_coupon_amt;
            public String pay_show_info;
            public String kpos_pay_no;
            public String kpos_pay_no_child;
        }
    }
}
