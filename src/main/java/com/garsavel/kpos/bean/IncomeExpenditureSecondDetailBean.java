/*
 * Holds a single-record reply whose DataDTO keeps amount, price, quantity and mode fields as
 * strings, so numbers need parsing before use.
 */
package com.garsavel.kpos.bean;

public class IncomeExpenditureSecondDetailBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public String id;
        public String code;
        public String name;
        public String type;
        public String mark;
        public String amt;
        public String is_refund;
        public String select_mode;
        public String price;
        public String qty;
    }
}
