/*
 * Carries a code, a message and data with a has_order string flag and a list of order strings.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class TakeOutNotPrintResultBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {

        public String has_order;
        public List<String> orders;
    }
}
