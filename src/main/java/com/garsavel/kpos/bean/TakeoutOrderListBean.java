/*
 * Holds one page of orders: data gives the current page and the total page count as strings, plus
 * a list of ListDTO summaries. Each summary carries the order's ids and its delivery, receiver,
 * money, status, refund, print and display fields.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class TakeoutOrderListBean implements Serializable {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO implements Serializable {

        /**
         * Both page values are strings and must be parsed before any numeric comparison.
         */
        public String cur_page;
        public String total_page;
        public List<ListDTO> list;

        public static class ListDTO implements Serializable {

            public String order_id;
            public String takeout_platform_id;
            public String delivery_name;
            public String delivery_phone;
            public String receiver_name;
            public String receiver_phone;
            public String receiver_address;
            public String pay_total_money;
            public String status;
            public String status_name;
            public String goods_total_count;
            public String refund_no;
            public String is_part_refund;
            public String refund_type;
            public String pick_up_state;
            public String estimated_time;
            public String remark;
            public String exception;
            /**
             * Kept as a string, like is_print and is_part_refund, rather than as a boolean.
             */
            public String is_show_redispatch;
            public String is_print;
            public String order_index;
            /**
             * The only non-string field in ListDTO; as a primitive it is false until set.
             */
            public boolean shadow_need_show;
            public String show_order_id;
            public String delivery_type_name;
            public String order_type;
            public String custom_order_type;
            public String status_ext_info;
            public String print_number;
        }
    }
}
