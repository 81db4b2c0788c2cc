/*
 * Response wrapper holding two GoodItemBean lists; DataDTO is a non-static inner class, so
 * creating one needs an enclosing instance.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class QueryPresetItemBean {


    /**
     * code : 1
     * data : {"item_cls":[],"list":[]}
     * message : 成功
     */

    public String code;
    public DataDTO data;
    public String message;

    public class DataDTO {
        public List<GoodItemBean> list;
        public List<GoodItemBean> item_cls;
    }
}
