/*
 * Response holder with code and message that wraps a list of PackingBoxBean entries under
 * data.box_list.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class PackingBoxResultBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        public List<PackingBoxBean> box_list;
    }
}
