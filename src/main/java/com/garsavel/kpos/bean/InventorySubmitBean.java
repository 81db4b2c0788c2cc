/*
 * Models a submit reply. DataDTO keeps totals and header fields as strings, along with prompt
 * texts, ListDTO line rows and two print payloads.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class InventorySubmitBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public String total_qty;
        public String total_amount;
        /**
         * prints is a list of lists of CommonTicketDataBean, so each inner list is one group of
         * entries, while cook_print is a flat list of CookTicketDataBean. Either may be null.
         */
        public List<List<CommonTicketDataBean>> prints;
        public List<ListDTO> list;
        public String sheet_no;

        public String batch_no;
        public String oper_no;
        public String oper_name;
        public String brh_no;
        public String brh_name;
        public String brh_info;
        public String mac_no;
        public String oper_info;
        public String print_time;
        public List<CookTicketDataBean> cook_print;
        public String cancel_text;
        public String title;
        public String message;
        public String ok;

        public static class ListDTO {

            public String unit;
            public String price;
            public String amt;
            public String org_code;
            public String qty;
            public String code;
            public String control_qty;
            public String name;
            public String org_price;
            public String promote_amt;
            public String seq_no;
        }
    }
}
