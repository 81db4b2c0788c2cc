/*
 * Wraps a reply whose DataDTO has the same eleven string fields as InventoryInfoBean's. Here both
 * levels implement Serializable, so an instance can be written as a Java object stream.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class InventoryNewBean implements Serializable {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO implements Serializable{

        public String order_no;
        public String oper_info;
        public String batch_no;
        public String oper_name;
        public String oper_no;
        public String mac_no;
        public String range_name;
        public String state;
        public String brh_no;
        public String brh_name;
        public String brh_info;
    }
}
