/*
 * Describes one order in detail: data holds the order's ids and its delivery, receiver, payment,
 * status, print and refund fields as strings, plus two nested groups. DetailInfoDTO sets a
 * TakeOutGoodsBean list between top and bottom lists of name/value rows. RefundInfoDTO holds the
 * refund request's description, money, time, reason and count with its own goods list. Each nested
 * class implements Serializable, so the whole tree serializes together with the outer bean.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class TakeOutOrderDetailBean implements Serializable {

    public String code;
    public String message;
    public DataDTO data;

    /**
     * Implements Serializable because the outer bean holds it; a nested type that did not would
     * make serializing a filled-in order throw.
     */
    public static class DataDTO implements Serializable {

        public String order_id;
        public String takeout_platform_id;
        public String is_print;
        public String delivery_name;
        public String delivery_phone;
        public String receiver_name;
        public String receiver_phone;
        public String receiver_address;
        public String order_time;
        public String pay_method;
        public String pay_total_money;
        public String status;
        public String status_name;
        public String status_ext_info;
        public String goods_total_count;
        public String goods_total_price;
        public String refund_no;

        public String estimated_time;
        public String remark;
        /**
         * Top and bottom rows are plain name/value pairs, so adding a row needs no new field.
         */
        public DetailInfoDTO detail_info;
        public RefundInfoDTO refund_info;
        public String refund_type;
        public String pick_up_state;
        public String cancel_reason;
        public String order_index;
        public String show_order_id;
        public String order_type;
        public String express_code;
        public String delivery_platform_id;
        public String delivery_type;
        public String is_part_refund;

        public static class DetailInfoDTO implements Serializable {
            public List<InfoListDTO> top_list;
            public List<TakeOutGoodsBean> goods_list;
            public List<InfoListDTO> bottom_list;

            /**
             * One row, stored as a name and its value, both strings.
             */
            public static class InfoListDTO implements Serializable {
                public String name;
                public String value;
            }
        }


        public static class RefundInfoDTO implements Serializable {
            public String apply_refund_desc;
            public String apply_refund_money;
            public String apply_refund_time;
            public String apply_refund_reason;
            public String refund_total_count;
            /**
             * Reuses TakeOutGoodsBean for refunded goods, so each entry also carries an
             * item_state.
             */
            public List<TakeOutGoodsBean> list;
        }
    }
}
