/*
 * Extends BaseBean with a DataDTO that gives the order id, operate, memo and a list of
 * RemarkInfoBean entries.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class OrderRemarkBean extends BaseBean {


    /**
     * order_id : 1535953368144931
     * operate : delete
     * memo : 1+1
     */


    public DataDTO data;

    public static class DataDTO {
        public String order_id;
        public String operate;
        public String memo;
        public List<RemarkInfoBean> list;
    }
}
