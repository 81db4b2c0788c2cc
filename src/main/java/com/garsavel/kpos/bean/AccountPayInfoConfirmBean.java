/*
 * Response envelope whose data returns only a line_id string.
 */
package com.garsavel.kpos.bean;

public class AccountPayInfoConfirmBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String line_id;
    }
}
