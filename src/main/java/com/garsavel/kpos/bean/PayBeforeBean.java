/*
 * Response holder whose data block carries a single member_code_pay string.
 */
package com.garsavel.kpos.bean;

public class PayBeforeBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String member_code_pay;
    }
}
