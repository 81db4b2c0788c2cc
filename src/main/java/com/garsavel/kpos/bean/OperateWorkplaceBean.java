/*
 * Wraps a code, a message and a DataDTO that holds can_add and a list of OperateMenuInfoBean
 * entries.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OperateWorkplaceBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public String can_add;
        public List<OperateMenuInfoBean> list;


    }
}
