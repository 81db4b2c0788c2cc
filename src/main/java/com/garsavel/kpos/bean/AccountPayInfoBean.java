/*
 * Response envelope with code, message and a data block describing a payable line and its detail
 * items; amounts, quantities and times are kept as strings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class AccountPayInfoBean implements Serializable {

    public String code;
    public String message;
    public DataBean data;

    /**
     * Every nested level also implements Serializable, so the whole object, including the detail
     * items, can go through Java serialization.
     */
    public static class DataBean implements Serializable {

        public String currency_code;
        public String branch;
        public String payable_people;
        public String line_id;
        public String line_err_id;
        public String time;
        public String operate;
        public String total_amt;
        public String total_qty;
        public String trade_date;
        public List<DetailBean> details;

        public static class DetailBean implements Serializable {

            public String name;
            public String amt;
            public String qty;
            public String pay_no_sys;
            public String pay_no_erp;
            public String line_id;
        }
    }
}
