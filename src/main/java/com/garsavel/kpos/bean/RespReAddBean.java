/*
 * Extends BaseBean with a data object holding a list of error message Strings, empty in the
 * sample.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class RespReAddBean extends BaseBean {

    /**
     * data : {"error_messages":[]}
     */
    public DataDTO data;

    public static class DataDTO {
        public List<String> error_messages;

    }
}
