/*
 * Wraps a single theme_type string in data beside a code and message.
 */
package com.garsavel.kpos.bean;

public class ThemeBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {

        public String theme_type;
    }
}
