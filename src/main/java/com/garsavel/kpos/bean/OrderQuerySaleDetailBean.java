/*
 * Holds one sale order. It has header fields such as totals, cashier, shop, POS, and rebate and
 * invoice values, a list of GoodsDTO lines, and pay_info as nested lists of PayInfoDTO. All values
 * are strings. Its PayInfoDTO also serves as the pay-info type for OrderQueryRechargeDetailBean.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OrderQuerySaleDetailBean {
    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        /**
         * Flags and amounts alike are strings, so they must be compared or parsed as text.
         */
        public String is_show_reprint_normal_bill;
        public String total_discounts;
        public String order_id;
        public String order_type;
        public String order_time;
        public String memo;
        public String total_num;
        public String can_refund;
        public String is_show_gift_coupon;
        public String vip_rebate_amt;
        public String vip_rebate_gift_balance;
        public String print_invoice_msg;
        public String cashier_name;
        public String shop_no;
        public String total_amount;
        public String sale_way;
        public String pos_no;
        /**
         * Has no initializer, so it is null until assigned.
         */
        public List<GoodsDTO> goods;
        public List<List<PayInfoDTO>> pay_info;
        /**
         * Also used by OrderQueryRechargeDetailBean.pay_info, so renaming or removing a field here
         * affects that bean too.
         */
        public static class PayInfoDTO {
            public String text_key;
            public String text_value;
            public String text_align;
            public String weight;
            public String type;
        }
        /**
         * Carries both good_name and item_name, and a per-unit and a summed exchange integral, as
         * independent strings. Nothing here keeps them consistent.
         */
        public static class GoodsDTO {
            public String code;
            public String discounts;
            public String total_amount;
            public String good_name;
            public String item_name;
            public String single_exchange_integral;
            public String sum_exchange_integral;
            public String quantity;
            public String price;
            public String good_type;
            public String line_id;
            public String org_price;

            public String sales_name;
        }
    }
}
