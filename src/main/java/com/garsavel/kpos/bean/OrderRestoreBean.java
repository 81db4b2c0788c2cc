/*
 * Extends BaseBean with a DataDTO holding one string, valid_stock_msg.
 */
package com.garsavel.kpos.bean;

public class OrderRestoreBean extends BaseBean {

    public DataDTO data;

    public static class DataDTO {
        public String valid_stock_msg;
    }
}
