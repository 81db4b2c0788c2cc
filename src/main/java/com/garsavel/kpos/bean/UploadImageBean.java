/*
 * Wraps a list of strings in data beside a code and message.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class UploadImageBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<String> list;
    }
}
