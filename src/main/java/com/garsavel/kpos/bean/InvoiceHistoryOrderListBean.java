/*
 * Extends BaseBean with a DataDTO holding page counters and a list of ListDTO rows.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class InvoiceHistoryOrderListBean extends BaseBean {

    public DataDTO data;

    public static class DataDTO {

        /**
         * The four counters are int, so they read as 0 when never set, unlike the string fields
         * beside them, which stay null.
         */
        public int total_count;
        public int current_page;
        public int current_line_id;
        public int total_page;
        public String is_online;
        public List<ListDTO> list;

        public static class ListDTO {

            public String oper_date;
            public String order_amt;
            public String customer_name;
            public String order_id;
            public String line_id;
            public String is_light;
        }
    }
}
