/*
 * Response envelope whose data reports remaining_time as a string.
 */
package com.garsavel.kpos.bean;

public class AiDownloadBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String remaining_time;
    }
}
