/*
 * Response envelope whose data holds a single changed value as a string.
 */
package com.garsavel.kpos.bean;

public class AddPresetItemBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {

        public String changed;
    }
}
