/*
 * Wraps an order detail reply: DataDTO keeps header fields and a list of DetailsDTO rows, whose
 * amounts are strings.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class InvoiceHistoryOrderDetailBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public String customer_name;
        public String total_amount;
        public String pos_no;
        public String shop_no;
        public String memo;
        public String cashier_name;
        public String order_type;
        public String order_time;
        public String cashier_no;
        public String order_id;
        public List<DetailsDTO> details;

        /**
         * Each row's current, sub, invoiced and pending amounts are text, so comparing or summing
         * them needs a parse, which fails on null or non-numeric values.
         */
        public static class DetailsDTO {

            public String current_amount;
            public String order_id;
            public String line_id;
            public String sub_amount;
            public String invoiced_amount;
            public String pending_amount;
        }
    }
}
