/*
 * Wraps url and local_url strings in data beside a code and message.
 */
package com.garsavel.kpos.bean;

public class UploadVideoBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String url;
        public String local_url;
    }
}
