/*
 * Models a detail reply. DataBean keeps header values as strings, a list of DetailsBean line rows,
 * and pay_info, which is a list of lists of PayInfoBean entries.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class IncomeExpenditureDetailBean {

    public String code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String brh_no;
        public String pos_no;
        public String order_type;
        public String cashier_name;
        public String memo;
        public String cashier_no;
        public String order_time;
        public String total_num;
        public String total_discounts;
        public String branch_name;
        public String can_refund;
        public String total_amount;
        public List<DetailsBean> details;
        /**
         * pay_info is nested two deep, so each inner list is one group of PayInfoBean entries.
         * Callers iterate both levels and must handle null at either one.
         */
        public List<List<PayInfoBean>> pay_info;

        public static class DetailsBean {

            public String amount;
            public String code;
            public String qty;
            public String price;
            public String line_id;
            public String name;
        }

        public static class PayInfoBean {

            public String text_value;
            public String weight;
            public String type;
            public String text_align;
            public String text_key;
        }
    }
}
