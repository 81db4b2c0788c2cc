/*
 * Public-field model of a return-order response: BaseBean plus a data object holding authorization
 * strings, the bill, the current line, order detail info, a list of orders, return limits and
 * reasons. It follows ReturnItemBean's shape but uses public fields instead of accessors, and it
 * adds order_bill, order_info and return_info. Gson binds JSON keys to field names except where
 * @SerializedName says otherwise. Any key that is not present leaves a null or false.
 */
package com.garsavel.kpos.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReturnOrderBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is public with no accessor; Gson sets the fields directly, and callers read them
     * as data.order_bill and so on.
     */
    public static class DataBean {

        public String auth_name;
        public String auth_type;
        public String first_match_index;
        /**
         * Bill header strings with two lists, details and pays; its DetailsBean is its own type,
         * separate from the ReturnOrderGoodBean used under order_detail_info.
         */
        public OrderBillBean order_bill;
        public OrderCurrDetailBean order_curr_detail;
        public OrderDetailInfoBean order_detail_info;
        public OrderInfoBean order_info;
        public ReturnInfoBean return_info;
        public String return_mode;
        public String title;
        public List<ReasonsBean> reasons;


        public static class OrderBillBean {

            public String company_name;
            public String create_time;
            public String first_match_index;
            public String is_show_re_add_cart;
            public String mac_no;
            public String oper_name;
            public String oper_no;
            public String order_id;
            public String paid_amt;
            public String pay_remote_order;
            public String reduce_cash_amt;
            public String sale_time;
            public String total_qty;
            public String wait_amt;
            public String xdd_card_coupon_return_message;
            public List<DetailsBean> details;
            public List<PaysBean> pays;

            public static class DetailsBean {

                public String amt;
                public String is_match;
                public String item_id;
                public String line_id;
                public String name;
                public String order_id;
                public String price;
                public String qty;
                public String status;
                public String unit;
            }

            public static class PaysBean {

                public String line_id;
                public String order_id;
                public String pay_amt;
                public String pay_name;
                public String pay_no;
            }
        }

        /**
         * Same keys as ReturnItemBean's OrderCurrDetailBean, but here the code field needs no
         * annotation because its name already matches the key.
         */
        public static class OrderCurrDetailBean {

            public String amt;
            public String code;
            public String is_default_max_qty;
            public String is_item_gift;
            public String item_id;
            public String name;
            public String org_amt;
            public String org_price;
            public String org_qty;
            public String price;
            public String qty;
            public String qty_flag;
            public String reason;
            public String spec;
            /**
             * Capitalised, so it maps to a JSON key Unit under Gson's default naming.
             */
            public String Unit;
        }

        public static class OrderDetailInfoBean {

            public String first_match_index;
            public String first_match_line_id;
            public String order_id;
            public String return_status;
            public String return_total_amt;
            public String total_amt;
            public String total_qty;
            public List<CurrDetailsBean> curr_details;
            /**
             * Elements are the top-level ReturnOrderGoodBean, which carries total_price and
             * refund_qty beyond the fields of ReturnItemBean's DetailsBean.
             */
            public List<ReturnOrderGoodBean> details;

            public static class CurrDetailsBean {

                public String amt;
                /**
                 * Maps the JSON code key onto codeX.
                 */
                @SerializedName("code")
                public String codeX;
                public String is_item_gift;
                public String item_id;
                public String line_id;
                public String name;
                public String org_price;
                public String price;
                public String qty;
                public String reason;
                public String spec;
                public String unit;
                public boolean select;
            }
        }

        public static class OrderInfoBean {

            public String total_count;
            public List<OrdersBean> orders;

            public static class OrdersBean {

                public String create_time;
                /**
                 * Boolean here, while the line beans keep is_select as a String, so the two cannot
                 * be copied between each other without conversion.
                 */
                public boolean is_select;
                public String line_id;
                public String order_id;
                public String return_status;
                public String sale_time;
                public String sum_amt;
                public String vip_no;
                public String vip_phone;
            }
        }

        /**
         * Return limits as text; return_mode also exists directly on DataBean, and the two are
         * filled from separate keys.
         */
        public static class ReturnInfoBean {

            public String return_days_max;
            public String return_days_max_info;
            public String return_mode;
        }

        public static class ReasonsBean {

            public String id;
            public String is_default;
            public String is_disabled;
            public String name;
            public boolean select;
        }

    }
}
