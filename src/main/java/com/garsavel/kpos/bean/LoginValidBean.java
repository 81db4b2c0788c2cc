/*
 * Holds a login check result: code and message at the top, with a DataDTO made of four string
 * fields.
 */
package com.garsavel.kpos.bean;

public class LoginValidBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public String ok;
        public String title;
        public String message;
        public String trade_date;
    }
}
