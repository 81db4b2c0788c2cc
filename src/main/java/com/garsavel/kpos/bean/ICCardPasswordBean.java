/*
 * Wraps a reply whose data carries a single string field, pos_card_pwd.
 */
package com.garsavel.kpos.bean;

public class ICCardPasswordBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public String pos_card_pwd;
    }
}
