/*
 * Models a list reply: DataDTO carries sub_count as text and a list of ListDTO rows. Each row is
 * Serializable, with string fields plus an isSelect flag.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class InventoryListBean implements Serializable {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO implements Serializable {

        /**
         * sub_count is a string, so it needs parsing before it can be used as a number, and that
         * parse fails on null.
         */
        public String sub_count;
        public List<ListDTO> list;

        public static class ListDTO implements Serializable {

            public String mac_no;
            public String batch_no;
            public String brh_no;
            public String upload_time;
            public String oper_info;
            public String oper_name;
            public String state;
            public String brh_name;
            public String oper_no;
            public String brh_info;
            public String print_count;
            public String save_time;
            public String range_name;
            public String seq_no;
            public String sheet_no;
            public String fail_msg;

            /**
             * isSelect is a primitive boolean that starts false and holds only true or false,
             * unlike the string fields around it, which stay null until set.
             */
            public boolean isSelect;
            public String order_no;
        }
    }
}
