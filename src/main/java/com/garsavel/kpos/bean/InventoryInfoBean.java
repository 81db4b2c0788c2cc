/*
 * Wraps a reply whose DataDTO keeps order, batch, operator, machine, range, state and brh fields,
 * all as strings. These are the same eleven fields as in InventoryNewBean's DataDTO.
 */
package com.garsavel.kpos.bean;

public class InventoryInfoBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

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
