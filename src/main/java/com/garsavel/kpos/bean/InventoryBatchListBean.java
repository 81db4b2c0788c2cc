/*
 * Wraps a reply whose data is a list of batch records. Each record is Serializable and keeps its
 * values as strings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class InventoryBatchListBean implements Serializable {

    public String code;
    public String message;
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {

        public String operate_time;
        public String batch_no;
        public String seq_no;
        public String brh_info;
        public String brh_no;
        public String range_name;
        public String brh_name;
        public String remark;

        /**
         * isSelect is a primitive boolean that starts false; nothing in this class sets it.
         */
        public boolean isSelect;
    }
}
